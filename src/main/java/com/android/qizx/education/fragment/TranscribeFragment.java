/*
 * Lists the user's collected recorded courses in a paged two-column grid and opens a course when
 * an item is tapped. initView sets up the refresh layout and the adapter. getData, onRefresh and
 * onLoadMore all send the shared page counter to getTranscribeData. Its callbacks fill or extend
 * the adapter, and they step the counter back when a later page fails or comes back empty. A tap
 * reads the course id from the adapter and starts CourseDetailActivity with it, and onDestroyView
 * cancels the latest request before it releases the bound views.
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
import com.android.qizx.education.adapter.TranscribeAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.TranscribeBean;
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

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收藏的录播课: the collected recorded courses (PersonalCenter/collection, type "1") in a two-column
 * grid with pull to refresh and pull up for the next page; a tap opens the course.
 */
public class TranscribeFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    private Unbinder unbinder;
    private TranscribeAdapter transcribeAdapter;
    /**
     * Next page to request. It is moved forward or reset before each request and moved back one by
     * the callbacks when a page after the first brings nothing.
     */
    private int page = 1;
    /**
     * Only the newest request is held, so that onDestroyView can unsubscribe it.
     */
    private Subscription transcribeSubscription;

    @Override
    public View getContentView(FrameLayout parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.live_fragment, parent, false);
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        // The status is set to 0 here and is changed to 1 only when the first page comes back
        // empty.
        loadingLayout.setStatus(0);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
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
        // Lays the courses out two per row.
        canContentView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        transcribeAdapter = new TranscribeAdapter(canContentView);
        canContentView.setAdapter(transcribeAdapter);
        transcribeAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The adapter holds every page loaded so far, so the position indexes it directly.
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                // The id is turned into a String because the extra is put as text under courseID.
                intent.putExtra("courseID", transcribeAdapter.getItem(position).getId() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void getData() {
        // Reads the token at each call and sends the current page together with a fixed type.
        getTranscribeData("1", UserModel.getUser().getToken(), page);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2, a pull-up requests 3; if that page is empty or fails, the
        // callbacks set the field back to 2 so the next pull-up tries 3 again.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Reloads from the first page, so onNext replaces the adapter's contents instead of
        // appending to them.
        page = 1;
        getData();
    }

    /**
     * The page parameter is the page this request asked for and shadows the field; the callbacks
     * compare this copy and update the field through TranscribeFragment.this.page.
     */
    private void getTranscribeData(String type, String token, final int page) {
        transcribeSubscription = HttpHelp.getInstance()
                .create(RemoteApi.class)
                .gettranscribeBean(type, token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<TranscribeBean>>>(getContext(), null) {
                    @Override
                    public void onNext(BaseBean<List<TranscribeBean>> bean) {
                        super.onNext(bean);
                        // refresh is null after the bindings are cleared in onDestroyView, so a
                        // reply that arrives after that point is ignored.
                        if (refresh == null) {
                            return;
                        }
                        // Both indicators are stopped, whichever gesture started the request,
                        // before any outcome is checked.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        // A rejected reply or a reply with no list changes no data; for a later
                        // page the counter is stepped back so that page is asked for again.
                        if (bean.getCode() != 0 || bean.data == null) {
                            if (page > 1) {
                                TranscribeFragment.this.page--;
                            }
                            return;
                        }
                        // On page 1 an empty list changes the loading layout's status instead of
                        // replacing the adapter, so the items already shown are left in place.
                        if (page == 1) {
                            if (bean.data.size() > 0) {
                                transcribeAdapter.setData(bean.data);
                            } else {
                                loadingLayout.setStatus(1);
                            }
                        } else if (bean.data.size() > 0) {
                            // Later pages are appended with addMoreData, so earlier positions
                            // still match the index used by the tap handler.
                            transcribeAdapter.addMoreData(bean.data);
                        } else {
                            // An empty later page means there are no more courses: the counter
                            // returns to the last page that had courses, and a toast reports that
                            // there is no more.
                            TranscribeFragment.this.page--;
                            ToastUtil.showToast(getContext(), "没有更多了");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Page 1 is never stepped back here; only a failed later page is given
                        // back.
                        if (page > 1) {
                            TranscribeFragment.this.page--;
                        }
                        // Stops the indicators only while the views are still bound.
                        if (refresh != null) {
                            refresh.loadMoreComplete();
                            refresh.refreshComplete();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request before unbinding, so its callbacks do not run against
        // cleared fields.
        if (transcribeSubscription != null) {
            transcribeSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
