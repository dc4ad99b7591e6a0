/*
 * Lists order data from RemoteApi.getorderList in an ExpandableListView with every group open.
 * Pull-down and pull-up set the page field and call getData, which requests that page with type
 * "2" and the user's token. Each successful reply adds its rows to orderList, clearing it first
 * for page 1, and then builds a new DeliverAdapter over the whole list. A failed later-page
 * request steps page back. onDestroyView cancels the latest request before the bound views are
 * released.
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
import com.android.qizx.education.adapter.DeliverAdapter;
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

public class DeliverFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {
    /**
     * Page requested next; initView and onRefresh reset it to 1 and onLoadMore raises it.
     */
    private int page = 1;
    private String countTemplate;
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    ExpandableListView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    private DeliverAdapter deliverAdapter;
    /**
     * Holds every row from page 1 up to the last loaded page; each new adapter is built over this
     * list.
     */
    private final List<AllBean> orderList = new ArrayList<>();
    /**
     * Only the latest request, which onDestroyView cancels.
     */
    private Subscription orderSubscription;
    Unbinder unbinder;
    private int goodsCount = 0;
    @Override
    public View getContentView(FrameLayout rootContainer) {
        return LayoutInflater.from(mContext).inflate(R.layout.all_fragment, rootContainer, false);
    }

    @Override
    public void initView() {
        loadingLayout.setStatus(0);
        titleBar.setVisibility(View.GONE);
        // The field outlives the view, so a re-created view starts again from page 1.
        page = 1;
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
    }

    @Override
    public void getData() {
        // getUser() is used without a check, so this needs a logged-in user.
        getShopCartList("2", UserModel.getUser().getToken(), page);
    }

    @Override
    public void onLoadMore() {
        // Load-more advances page; each reply rebuilds the adapter from all pages loaded so far.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    /**
     * page is final so the anonymous subscriber reads the page this request asked for, even if the
     * field changes before the reply arrives.
     */
    private void getShopCartList(String type, String token, final int page) {
        orderSubscription = HttpHelp.getInstance().create(RemoteApi.class).getorderList(type, token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<AllBean>>>(mContext, null) {
                    @Override
                    public void onNext(BaseBean<List<AllBean>> bean) {
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (bean.getCode() == 0) {
                            List<AllBean> data = bean.data;
                            // Page 1 replaces the list. For example, page 1 with 5 orders and then
                            // page 2 with 5 gives 10 rows; a refresh that returns 4 orders leaves
                            // 4.
                            if (page == 1) {
                                orderList.clear();
                            }
                            // A null payload adds nothing, but the adapter is still rebuilt over
                            // the current list.
                            if (data != null) {
                                orderList.addAll(data);
                            }
                            // A fresh adapter is attached on every reply, which resets which
                            // groups are open; the loop below opens every group again.
                            deliverAdapter = new DeliverAdapter(mContext, orderList);
                            canContentView.setAdapter(deliverAdapter);
                            // Passing null removes the default expand/collapse indicator.
                            canContentView.setGroupIndicator(null);
                            for (int i = 0; i < deliverAdapter.getGroupCount(); i++) {
                                canContentView.expandGroup(i);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This uses the request's page, so a failed refresh leaves the field at 1,
                        // while a failed load-more undoes onLoadMore's increment.
                        if (page > 1) {
                            DeliverFragment.this.page--;
                        }

                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields through DeliverFragment_ViewBinding; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
