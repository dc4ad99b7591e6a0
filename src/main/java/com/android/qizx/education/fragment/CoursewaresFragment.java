/*
 * Shows courseware items in a two-column grid, loaded page by page from RemoteApi.getcoursewares,
 * and opens CourseDetailActivity with the tapped item's id. Pull-down runs onRefresh and pull-up
 * runs onLoadMore; both set the page field and then call getData, which requests that page with
 * the current user's token. A successful reply replaces the adapter's items for page 1 and appends
 * them for later pages. The error handler undoes a load-more page step. The view fields are bound
 * in onCreateView and released in onDestroyView, after the pending request is cancelled.
 */
package com.android.qizx.education.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.CourseDetailActivity;
import com.android.qizx.education.adapter.CoursewwaresAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CoursewaresBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursewaresFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    /**
     * Page sent with the next request: it starts at 1, onRefresh resets it to 1, onLoadMore raises
     * it, and onError lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Only the latest request is kept, so onDestroyView can cancel it; each getData call
     * overwrites it.
     */
    private Subscription coursewaresSubscription;
    private CoursewwaresAdapter coursewwareAdapter;
    private Unbinder unbinder;
    /**
     * Holds just the items of the most recent successful reply; the adapter holds everything
     * loaded so far.
     */
    private List<CoursewaresBean> data = new ArrayList<>();

    @Override
    public View getContentView(FrameLayout rootContainer) {

        return LayoutInflater.from(mContext).inflate(R.layout.courseware_fragment, rootContainer, false);
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The footer can be pulled up to 150 dp, converted to pixels for this screen's density.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(getContext(), 150));
        refresh.setStyle(0, 0);
        // Header text for pulling, for past the release point and while loading; the completion
        // text is empty.
        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        canRefreshHeader.setCompleteStr("");
        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");
        canContentView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        coursewwareAdapter = new CoursewwaresAdapter(canContentView);
        canContentView.setAdapter(coursewwareAdapter);
        coursewwareAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                Intent intent = new Intent(mContext,CourseDetailActivity.class);
                // Index i is an adapter position, so it is looked up in the adapter, which holds
                // every page loaded so far.
                intent.putExtra("courseID",coursewwareAdapter.getItem(i).getId()+"");
                startActivity(intent);
            }
        });
    }

    @Override
    public void getData() {
        // The first argument is always the string "3". The token is read straight from
        // UserModel.getUser(), so a user must be logged in before this runs.
        getCoursewareData("3", UserModel.getUser().getToken(), page);
    }


    @Override
    public void onLoadMore() {
        // Raised before the request is sent, so a failed request has to undo it in onError.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    private void getCoursewareData(String pageSize, String token, int page) {
        // Runs the request on an IO thread and delivers the result on the main thread, because
        // both handlers touch views.
        coursewaresSubscription = HttpHelp.getInstance().create(RemoteApi.class).getcoursewares(pageSize, token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CoursewaresBean>>>(getContext(), null) {
                    @Override
                    public void onNext(BaseBean<List<CoursewaresBean>> bean) {
                        super.onNext(bean);
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        // Only code 0 counts as success; any other code leaves the grid untouched.
                        if (bean.getCode() == 0) {
                            data = bean.data;
                            for (CoursewaresBean data : data) {

                            }
                            // page is this request's page argument. For example, after two
                            // load-mores a page-3 reply with 3 items is appended, while an empty
                            // page-3 reply only shows a toast. An empty page-1 reply sets
                            // loadingLayout status 1 and leaves the earlier rows in the adapter.
                            if (page == 1) {
                                if (data.size() > 0) {
                                    coursewwareAdapter.setData(data);
                                } else {
                                    loadingLayout.setStatus(1);
                                }
                            } else {
                                if (data.size() > 0) {
                                    coursewwareAdapter.addMoreData(data);
                                } else {
                                    ToastUtil.showToast(getContext(), "没有更多了");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This test uses the request's page, so a failed first-page request leaves
                        // the field at 1.
                        if (page > 1) {
                            CoursewaresFragment.this.page--;
                        }
                        // Stops both indicators on failure and steps back the increment from
                        // onLoadMore.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this root view through
        // CoursewaresFragment_ViewBinding and returns it as the Unbinder released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (coursewaresSubscription != null) {
            coursewaresSubscription.unsubscribe();
        }
        // Unbinding nulls the view fields; the request was cancelled above, so no response reaches
        // them.
        unbinder.unbind();
    }
}
