/*
 * Lists team experts of one type, page by page, in a RecyclerView and opens an expert's details on
 * tap. getInstance stores the type in the arguments. onCreateView builds its own layout, then
 * initView reads the type and sets up the adapter, and getData requests the first page. onLoadMore
 * moves the shared page counter and requests again; page 1 replaces the adapter's rows and later
 * pages are appended.
 */
package com.android.qizx.education.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.ExpertTeamDetailsActivity;
import com.android.qizx.education.adapter.TeamDetailListAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.TeamExpertsListBean;
import com.android.qizx.education.http.RemoteApi;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamDetailsListFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener{

    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    /**
     * Page the next request asks for; getData and its reply both read this field.
     */
    int page = 1;
    String type;
    Unbinder unbinder;
    TeamDetailListAdapter adapter;
    /**
     * Holds only the rows of the latest successful reply, not every page.
     */
    private List<TeamExpertsListBean> teamExpertsListBeans;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_detaile_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run before getData, since the request sends the type and its reply fills
        // the adapter that initView sets up.
        initView();
        getData();
        return view;
    }

    @Override
    public void initView() {
        // Set by getInstance; the arguments bundle is kept when the system recreates the fragment.
        type = getArguments().getString("type");
        rvDetails.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TeamDetailListAdapter(rvDetails);
        rvDetails.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                Intent intent = new Intent(mContext, ExpertTeamDetailsActivity.class);
                // Each extra is read from the row at the tapped position, so the details screen
                // receives that expert's fields.
                intent.putExtra("content", adapter.getItem(position).getContent());
                intent.putExtra("nickname", adapter.getItem(position).getNickname());
                intent.putExtra("pic", adapter.getItem(position).getPic());
                intent.putExtra("uid", adapter.getItem(position).getUid());
                startActivity(intent);
            }
        });
    }


    @Override
    public void getData() {
        // The page goes out as text, e.g. 2 becomes "2". The call runs on an IO thread and replies
        // on the main thread.
        HttpHelp.getInstance().create(RemoteApi.class)
                .teamExpertsList(type, page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<TeamExpertsListBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<TeamExpertsListBean>> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            teamExpertsListBeans = bean.data;
                            // Checks the field at reply time: page 1 replaces the rows, and any
                            // later page is appended to them.
                            if (page == 1) {
                                adapter.setData(teamExpertsListBeans);
                            } else {
                                adapter.addMoreData(teamExpertsListBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a load-more is undone, e.g. a failed page 3 sets page back to 2 so
                        // the next load-more asks for 3 again.
                        if (page > 1) {
                            TeamDetailsListFragment.this.page--;
                        }
                        // getClass() here is the anonymous subscriber's class. Appending "" turns
                        // a null message into the text "null".
                        Log.e("异常s"+getClass().getName(),e.getLocalizedMessage()+"");
                    }

                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View getContentView(FrameLayout frameLayout) {
        // Returns null; onCreateView above inflates the layout itself without calling the base
        // implementation.
        return null;
    }

    public static TeamDetailsListFragment getInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        TeamDetailsListFragment teamDetailsListFragment = new TeamDetailsListFragment();
        teamDetailsListFragment.setArguments(bundle);
        return teamDetailsListFragment;
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and is lowered again on failure.
        page++;
        getData();
    }
}
