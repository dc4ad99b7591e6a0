/*
 * Shows a paged two-column grid of courseware with pull-to-refresh and pull-up loading, and opens
 * a course detail screen on tap. A single page field drives paging: onRefresh sets it to 1,
 * onLoadMore increments it, and each then calls getData. getData requests that page with type "3"
 * and the current user's token on the IO scheduler. Page 1 results replace the adapter contents or
 * switch the loading layout to its empty state; later pages append rows or show a no-more toast.
 * onDestroyView cancels the last request before releasing the bound views.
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
import com.android.qizx.education.adapter.CoursewwareAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CoursewareBean;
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

public class CoursewareFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;


    /**
     * Set in onCreateView and used in onDestroyView to clear the view fields.
     */
    private Unbinder unbinder;
    private CoursewwareAdapter coursewwareAdapter;
    /**
     * Holds only the last successful response's list; the adapter keeps the accumulated rows.
     */
    private List<CoursewareBean> data = new ArrayList<>();
    /**
     * The current page, starting at 1. It is advanced before a load-more request and stepped back
     * when that request fails.
     */
    private int page = 1;
    /**
     * Only the most recent request is kept, and that is the one onDestroyView cancels.
     */
    private Subscription coursewareSubscription;



    @Override
    public View getContentView(FrameLayout views) {
        // No binding happens here; onCreateView binds the views once the base view exists.
        View view = LayoutInflater.from(mContext).inflate(R.layout.courseware_fragment, views, false);
        return view;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // dp2px converts 150dp to pixels, so the footer cap scales with screen density.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(getContext(), 150));
        refresh.setStyle(0, 0);
        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        canRefreshHeader.setCompleteStr("");
        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");


        canContentView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        coursewwareAdapter = new CoursewwareAdapter(canContentView);
        canContentView.setAdapter(coursewwareAdapter);
        coursewwareAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View view, final int position) {
                // The clicked position is looked up in the adapter to get the id passed to the
                // detail screen.
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("courseID", coursewwareAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getData() {

        // The page sent is the field as last set by onRefresh or onLoadMore, and 1 on the first
        // load.
        getCoursewareData("3", UserModel.getUser().getToken(), page);
    }

    @Override
    public void onLoadMore() {
        // For example, the page goes from 1 to 2 and the request for page 2 is sent at once.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

  //课件数据
    private void getCoursewareData(String type, String token, final int page) {
        // The final page parameter captures this request's page, so the success branch chooses
        // replace or append by the page it asked for, not by the field's current value.
        coursewareSubscription = HttpHelp.getInstance().create(RemoteApi.class)
                .getcourseware(type, token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CoursewareBean>>>(getContext(), null) {
                    @Override
                    public void onNext(BaseBean<List<CoursewareBean>> baseBean) {
                        super.onNext(baseBean);
                        // Both completions are called regardless of which gesture started the
                        // load.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (baseBean.getCode() == 0) {
                            data = baseBean.data;

                            // Page 1 with 8 items sets those 8 as the whole list. Page 1 with none
                            // shows status 1 on the loading layout. Page 2 with none keeps the
                            // existing rows and shows a toast.
                            if (page == 1) {
                                if (data.size() > 0) {
                                    coursewwareAdapter.setData(data);
                                } else {
                                    CoursewareFragment.this.loadingLayout.setStatus(1);
                                }
                            } else if (data.size() > 0) {
                                coursewwareAdapter.addMoreData(data);
                            } else {
                                ToastUtil.showToast(CoursewareFragment.this.getContext(), "没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The check uses the captured page, but the decrement applies to the
                        // field. For example, if page 2 fails the field goes from 2 to 1, so the
                        // next pull-up asks for 2 again. A failed page 1 leaves the field at 1.
                        if (page > 1) {
                            CoursewareFragment.this.page--;
                        }
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                    }
                });
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the four bound fields from the base class's view. The unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (coursewareSubscription != null) {
            coursewareSubscription.unsubscribe();
        }
        // Unbinding nulls the bound fields; the request was cancelled above, so no later callback
        // uses them.
        unbinder.unbind();
    }
}
