/*
 * Shows a two-column grid of live items fetched page by page from the remote API, with pull-down
 * to reload and pull-up to append. Both gestures go through getData, which reads the stored user's
 * token and passes the page field to getLiveData. The reply either replaces the adapter's items on
 * page 1 or is appended to them on later pages. The page field is the state shared between the
 * gesture handlers and the response callbacks. The view fields must be bound in onCreateView
 * before initView or any callback uses them, and onDestroyView cancels the pending request before
 * releasing the bindings.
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
import com.android.qizx.education.adapter.liveAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.LiveBean;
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

public class LiveFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener{


    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    private Unbinder unbinder;
    /**
     * Created in initView; item clicks read the course id back from it by position.
     */
    private liveAdapter liveAdapter;
    /**
     * Holds only the most recent reply's list, not everything shown; the adapter keeps the
     * accumulated items.
     */
    private List<LiveBean> data = new ArrayList<>();
    /**
     * Next page to request, starting at 1: reset by onRefresh, raised by onLoadMore, and lowered
     * again when such a request fails.
     */
    private int page=1;
    /**
     * Each getLiveData call overwrites this, so only the latest request can be cancelled.
     */
    private Subscription liveSubscription;

    @Override
    public View getContentView(FrameLayout parent) {
        // Inflated with attachToRoot false, so the returned view is not yet attached to the
        // parent.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.live_fragment, parent, false);
        return inflate;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // Limits how far the footer can be pulled to 150 dp, converted to pixels for this device.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(getContext(), 150));
        refresh.setStyle(0, 0);
        // Header and footer get their own label for each pull stage, with an empty label once
        // done.
        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        canRefreshHeader.setCompleteStr("");
        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");
        canContentView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        liveAdapter = new liveAdapter(canContentView);
        canContentView.setAdapter(liveAdapter);

        // Opens the course detail screen for the tapped item, passing its id under the courseID
        // extra.
        liveAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("courseID", liveAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void getData() {
        // The token is read on every request, so a refresh after the stored user changes uses the
        // new token.
        String token = UserModel.getUser().getToken();
        // The first argument is always the fixed string "2"; the page is passed by value so the
        // callbacks know which page this request asked for.
        getLiveData("2",token,page);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; a failed request steps it back, an empty reply
        // keeps it.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at the first page, so its reply replaces the adapter's items.
        page = 1;
        getData();
    }
    /**
     * The page parameter shadows the field: the callbacks test the requested page, while the
     * decrement in onError reaches the field through LiveFragment.this.
     */
    private void getLiveData(String cid,String token, final int page) {

        // Network work runs on the IO scheduler and the callbacks on the main thread, so they can
        // touch views directly.
        liveSubscription = HttpHelp.getInstance()
                .create(RemoteApi.class)
                .getlive(cid, token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<LiveBean>>>(getContext(), null) {

                    @Override
                    public void onNext(BaseBean<List<LiveBean>> bean) {
                        super.onNext(bean);
                        // Both indicators stop on any reply, whichever gesture started the
                        // request, and before the code check, so a non-zero code still ends the
                        // spinner.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        // A non-zero code changes nothing else and leaves the list and the raised
                        // page as they are.
                        if(bean.getCode()==0){
                            data = bean.data;
                            // Page 1 replaces the adapter's items; an empty first page leaves the
                            // old items in place and changes the loading layout's status instead.
                            if (page == 1) {
                                if (data.size()>0){
                                    liveAdapter.setData(data);
                                }else{
                                    loadingLayout.setStatus(1);
                                }
                            } else {
                                // Later pages are appended; if page 3 comes back empty, a toast
                                // shows, the field stays at 3, and the next pull asks for page 4.
                                if (data.size()>0){
                                    liveAdapter.addMoreData(data);
                                } else {
                                    ToastUtil.showToast(getContext(), "没有更多了");
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Example: a pull from page 2 raises the field to 3 and requests 3; if
                        // that fails, the parameter is 3, so the field drops back to 2. A failed
                        // first page stays at 1.
                        if (page > 1) {
                            LiveFragment.this.page--;
                        }
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                    }
                });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater,container,savedInstanceState);
        // Binds the annotated view fields to the inflated view; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbinding, so a late reply cannot call into the refresh layout after
        // that field is set to null.
        if (liveSubscription != null) {
            liveSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
