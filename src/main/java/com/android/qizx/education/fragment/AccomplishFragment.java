/*
 * Lists the orders for one order state in an expandable list with pull-to-refresh and load-more.
 * Both gestures only change page and call getData, which sends getorderList with the user's token
 * on an IO thread and handles the reply on the main thread. Pages with code 0 collect in
 * loadedOrders, which is emptied when page 1 arrives, and each reply installs a fresh adapter with
 * every group expanded. Views are bound in onCreateView, and any pending request is cancelled
 * before they are unbound in onDestroyView.
 */
package com.android.qizx.education.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.AccomplishAdapter;
import com.android.qizx.education.bean.AllBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order list tab that requests state "4" from getorderList; it doubles as the pull-to-refresh and
 * load-more listener for its own layout.
 */
public class AccomplishFragment extends BaseFragment  implements CanRefreshLayout.OnLoadMoreListener,  CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    ExpandableListView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    Unbinder unbinder;
    /**
     * Keeps only the latest request, since each getShopCartList call overwrites it; onDestroyView
     * cancels it.
     */
    private Subscription orderSubscription;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    /**
     * Next page to request, starting at 1: onRefresh resets it, onLoadMore raises it and a failed
     * request lowers it again.
     */
    private int page = 1;
    private String countTemplate;
    private int goodsCount = 0;
    private AccomplishAdapter accomplishAdapter;
    /**
     * Rows from every page loaded so far. It is final, so the same list is handed to each new
     * adapter.
     */
    private final List<AllBean> loadedOrders = new ArrayList<>();
    @Override
    public View getContentView(FrameLayout parentView) {
        return LayoutInflater.from(mContext).inflate(R.layout.all_fragment, parentView , false);
    }

    @Override
    public void initView() {
        loadingLayout.setStatus(0);
        titleBar.setVisibility(View.GONE);
        page = 1;
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The 150 dp limit on footer pull is converted to pixels for the screen's density.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(getContext(),150));
        refresh.setStyle(0,0);
        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        canRefreshHeader.setCompleteStr("");

        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");
    }

    @Override
    public void getData() {
        // The token is read from UserModel on every request, not cached.
        getShopCartList("4", UserModel.getUser().getToken() , page);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered again if the request fails, so the
        // next load-more asks for the same page.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the reply empty loadedOrders instead of adding to it.
        page = 1;
        getData();
    }

    /**
     * The page parameter hides the field. The callbacks below see the page this request asked for,
     * even if the field changes before the reply arrives.
     */
    private void getShopCartList(String state , String token, int page){
        orderSubscription = HttpHelp.getInstance().create(RemoteApi.class)
                .getorderList(state , token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<AllBean>>>(mContext,null) {
                    @Override
                    public void onNext(BaseBean<List<AllBean>> baseBean) {
                        // Both indicators are stopped on every reply, whichever gesture started
                        // the request.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if(baseBean.getCode() == 0){
                            // Example: pages 1 and 2 with 10 rows each give 20 rows. A refresh
                            // then sends page 1, which empties the list and leaves only the new
                            // 10.
                            if (page == 1) loadedOrders.clear();
                            if (baseBean.data != null) loadedOrders.addAll(baseBean.data);
                            // A new adapter holds every page loaded so far, so a load-more
                            // appends to the visible rows.
                            accomplishAdapter = new AccomplishAdapter(mContext,loadedOrders);
                            canContentView.setAdapter(accomplishAdapter);
                            canContentView.setGroupIndicator(null);
                            for (int i = 0; i < accomplishAdapter.getGroupCount(); i++) {
                                canContentView.expandGroup(i);
                            }

                        } else if (page > 1) {
                            // Example: load-more raised page from 2 to 3, and the reply carries a
                            // non-zero code, so the field goes back to 2.
                            AccomplishFragment.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        // Same rollback as for a non-zero code, so after the failed load-more the
                        // next one asks for that page again.
                        if (page > 1) {
                            AccomplishFragment.this.page = page - 1;
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by the base class, and the lookups happen in
        // AccomplishFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is null only if no request was started. Unsubscribing stops a late reply from
        // touching views that unbind is about to clear.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
