/*
 * Shows one horizontal row of recommended courses under a heading picked by the "id" argument.
 * getInstance stores the id in the arguments, and onCreateView binds the views, reads the id and
 * calls initView. initView sets the title, installs the adapter and starts getData. getData asks
 * RemoteApi.recommend for that id on an IO thread and handles the reply on the main thread. It
 * fills the adapter and wires item clicks, or hides the whole fragment view when the reply fails
 * or is empty.
 */
package com.android.qizx.education.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.CourseDetailActivity;
import com.android.qizx.education.activity.MainActivity;
import com.android.qizx.education.adapter.EducationInformAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.RecommendBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EducationInformationFragment extends Fragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rv_rect)
    RecyclerView rvRecy;
    /**
     * The inflated root; the response handlers hide it to remove the whole section from the
     * screen.
     */
    View view;
    Unbinder unbinder;
    /**
     * Category key "1" to "4"; it also goes to the adapter and to the request.
     */
    String id ;
    EducationInformAdapter adapter;
    Subscription subscription;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_information,container,false );
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // getArguments gives null for a fragment built without arguments, so the fragment must be
        // created through getInstance or this line throws.
        id = args.getString("id");

        initView();
        return  view;
    }

    private void initView() {
        // An id outside "1" to "4" matches no case, and the title keeps its layout text.
        switch (id){
            case "1":
                tvTitle.setText("直播课程");
                break;
            case "2":
                tvTitle.setText("精品课件");
                break;
            case "3":
                tvTitle.setText("录播课程");
                break;
            case "4":
                tvTitle.setText("特别推荐");
                break;
        }
       ivPic.setVisibility(View.GONE);
        adapter = new EducationInformAdapter(rvRecy,id);
        // Horizontal and not reversed, so the course items scroll sideways.
        rvRecy.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        rvRecy.setAdapter(adapter);
        getData();


    }

    /**
     * Builds the fragment with the id in its arguments; for example, getInstance("2") gives a
     * fragment titled 精品课件.
     */
    public static EducationInformationFragment getInstance(String  id) {

        Bundle bundle = new Bundle();
        bundle.putString("id",id);
    EducationInformationFragment fragment = new EducationInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    // 推荐课程请求数据
    private void getData() {
        subscription = HttpHelp.getInstance().create(RemoteApi.class)
                .recommend(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<RecommendBean>>>(getActivity(),null){
                    @Override
                    public void onNext(BaseBean<List<RecommendBean>> bean) {
                        super.onNext(bean);
                        Log.e("RecommendBean",""+id);
                        // Code 0 is treated as success; any other code shows the server message
                        // and hides the section.
                        if (bean.getCode() == 0){
                            final List<RecommendBean> listBeans = bean.data;
                            // An empty list also hides the section rather than leaving a blank
                            // row.
                            if (listBeans.size() != 0) {
                                adapter.setData(listBeans);
                                // The listener captures listBeans, so a click at a position opens
                                // the course detail with the id of the item at that index in the
                                // list just set.
                                adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                    @Override
                                    public void onRVItemClick(ViewGroup parent, View view, int position) {
                                        startActivity(new Intent(getActivity(), CourseDetailActivity.class)
                                                .putExtra("courseID", listBeans.get(position).getId()));
                                    }
                                });
                            }
                            else {
                                view.setVisibility(View.GONE);
                            }

                        }else {
                            ToastUtil.showToast(getActivity(),bean.message);
                            view.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request hides the section too, so a broken row never shows.
                        view.setVisibility(View.GONE);
                        Log.e("RecommendBean",""+e.getLocalizedMessage()+"+++++"+id);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Clears the fields bound in onCreateView; view and adapter are not bound fields and stay
        // set.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_more, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:

                break;
            case R.id.tv_more:
                ((MainActivity) getActivity()).onStateEducation();
                break;
        }
    }
}
