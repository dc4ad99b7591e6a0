/*
 * Lists the user's own recorded courses in a paged two-column grid and, on a tap, works out which
 * course to open. Paging works through one shared page counter: getData, onRefresh and onLoadMore
 * pass it to getTranscribesData, whose callbacks step it back when a later page fails or is empty.
 * A tap sends the course id to getSeriesCourse. Its reply either opens a chooser built by
 * showSeries or goes straight to openCourse, and an error also ends in openCourse. Every request
 * goes into one CompositeSubscription, which onDestroyView clears before the views are unbound.
 */
package com.android.qizx.education.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.android.qizx.education.adapter.TranscribesAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.SeriesCourseBean;
import com.android.qizx.education.bean.TranscribesBean;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 我的录播课: the user's recorded courses (MyCourse/courseList, type "1") in a two-column grid with
 * pull to refresh and pull up for the next page. A tap asks MyCourse/seriesCourse for the courses of
 * the series: with several, a list lets the user pick one; otherwise the tapped course opens.
 */
public class TranscribesFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    private Unbinder unbinder;
    private TranscribesAdapter transcribesAdapter;
    /**
     * Next page to request. It is moved forward or reset before each request and stepped back by
     * the callbacks when a page after the first fails or is empty.
     */
    private int page = 1;
    /**
     * Collects both the list requests and the series lookups, so several can be pending and all
     * are cancelled together; clear, unlike unsubscribe, leaves the composite usable when the view
     * is created again.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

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
        canContentView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        transcribesAdapter = new TranscribesAdapter(canContentView);
        canContentView.setAdapter(transcribesAdapter);
        transcribesAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            // A tap does not open the course directly; it first looks up the tapped course's
            // series using the current token.
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The adapter holds every page loaded so far, so the position indexes it directly.
                getSeriesCourse(UserModel.getUser().getToken(), transcribesAdapter.getItem(position).getId() + "");
            }
        });
    }

    @Override
    public void getData() {
        // Reads the token at each call and sends the current page together with a fixed type.
        getTranscribesData("1", UserModel.getUser().getToken(), page);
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
     * test this copy and change the field through TranscribesFragment.this.page.
     */
    private void getTranscribesData(String type, String token, final int page) {
        subscriptions.add(HttpHelp.getInstance()
                .create(RemoteApi.class)
                .gettranscribesBean(type, token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<TranscribesBean>>>(getContext(), null) {
                    @Override
                    public void onNext(BaseBean<List<TranscribesBean>> bean) {
                        super.onNext(bean);
                        // refresh is null once the bindings are cleared in onDestroyView, so a
                        // reply that arrives after that point is dropped.
                        if (refresh == null) {
                            return;
                        }
                        // Both indicators are stopped, whichever gesture started the request,
                        // before the reply is checked.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        // A rejected reply or a reply with no list leaves the grid unchanged; for
                        // a later page the counter is stepped back so that page is requested
                        // again.
                        if (bean.getCode() != 0 || bean.data == null) {
                            if (page > 1) {
                                TranscribesFragment.this.page--;
                            }
                            return;
                        }
                        // On page 1 an empty list changes the loading layout's status instead of
                        // replacing the adapter, so the items already shown stay in place.
                        if (page == 1) {
                            if (bean.data.size() > 0) {
                                transcribesAdapter.setData(bean.data);
                            } else {
                                loadingLayout.setStatus(1);
                            }
                        } else if (bean.data.size() > 0) {
                            // Later pages are appended, so the tap handler's position still
                            // indexes across every loaded page.
                            transcribesAdapter.addMoreData(bean.data);
                        } else {
                            // An empty later page returns the counter to the last page that had
                            // courses and shows the no-more toast.
                            TranscribesFragment.this.page--;
                            ToastUtil.showToast(getContext(), "没有更多了");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a later page is given back on error, and page 1 stays as it is.
                        if (page > 1) {
                            TranscribesFragment.this.page--;
                        }
                        if (refresh != null) {
                            refresh.loadMoreComplete();
                            refresh.refreshComplete();
                        }
                    }
                }));
    }

    /**
     * courseId is the tapped course; it is final so that both callbacks can fall back to opening
     * it.
     */
    private void getSeriesCourse(String token, final String courseId) {
        subscriptions.add(HttpHelp.getInstance()
                .create(RemoteApi.class)
                .seriesCourse(token, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<SeriesCourseBean>>>(getContext(), null) {
                    @Override
                    public void onNext(BaseBean<List<SeriesCourseBean>> bean) {
                        super.onNext(bean);
                        // getActivity is null once the fragment is detached, and starting an
                        // activity or building a dialog then would fail, so the reply is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        // Only a successful reply with two or more courses shows the chooser; zero
                        // or one course, a non-zero code or a missing list opens the tapped
                        // course. Example: a series of three courses shows three titles, while a
                        // single course opens at once.
                        if (bean.getCode() == 0 && bean.data != null && bean.data.size() > 1) {
                            showSeries(bean.data);
                        } else {
                            openCourse(courseId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed lookup still opens the tapped course, provided the fragment is
                        // attached.
                        if (getActivity() != null) {
                            openCourse(courseId);
                        }
                    }
                }));
    }

    private void showSeries(final List<SeriesCourseBean> series) {
        // titles is filled in the same order as series, so the row index the dialog returns picks
        // the matching course.
        String[] titles = new String[series.size()];
        for (int i = 0; i < series.size(); i++) {
            titles[i] = series.get(i).getTitle();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("系列课程")
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the chosen row, and it is also valid in series.
                        openCourse(series.get(which).getId());
                    }
                })
                .show();
    }

    private void openCourse(String courseId) {
        // Each course opened from this fragment goes through here, so the courseID extra is set in
        // one place.
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        intent.putExtra("courseID", courseId);
        startActivity(intent);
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
        // clear cancels every pending request, both list pages and series lookups, before the
        // fields are nulled; the composite stays usable if the view is created again.
        subscriptions.clear();
        unbinder.unbind();
    }
}
