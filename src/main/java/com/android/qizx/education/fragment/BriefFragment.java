/*
 * Shows a text description for the target chosen by the activity. On load, it takes the target id
 * from the activity's intent extra and requests getexpertHomepage with the user's token. A reply
 * with code 0 puts the user_con text from its userinfo into tvContent, and a network error shows a
 * toast. Views are bound in getContentView rather than onCreateView.
 */
package com.android.qizx.education.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.AttentionBean;
import com.android.qizx.education.bean.AttentionDetailsBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BriefFragment extends BaseFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;
    private AttentionDetailsBean data;
    private List<AttentionBean> datas = new ArrayList<>();

    @Override
    public View getContentView(FrameLayout parentView) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.brief, parentView, false);
         // Binding happens here, right after inflation, so tvContent is ready before getData runs.
         unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
    }


    @Override
    public void getData() {
        // The extra is read from the hosting activity's intent. If it is absent, null is passed on
        // as the target id.
        String AttentionActivityID = getActivity().getIntent().getStringExtra("AttentionActivityID");
        getexpertHomepageDate(UserModel.getUser().getToken() ,AttentionActivityID);
    }

    private void getexpertHomepageDate(String token , String targetId){
        HttpHelp.getInstance().create(RemoteApi.class)
                .getexpertHomepage(token , targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<AttentionDetailsBean>>(mContext,null) {
                    @Override
                    public void onNext(BaseBean<AttentionDetailsBean> baseBean) {
                        // The base handler runs before the code check, so its work happens for
                        // every reply.
                        super.onNext(baseBean);
                        if(baseBean.getCode() == 0){
                            data = baseBean.data;
                            // Requires userinfo in the reply, since it is dereferenced without a
                            // null check.
                            String user_con = data.getUserinfo().getUser_con();
                            tvContent.setText(user_con);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The toast comes after the base class's own error handling.
                        ToastUtil.showToast(mContext , "网络连接失败");
                    }
                });
    }
}
