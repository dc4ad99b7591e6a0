/*
 * Shows the signed-in user's orders of one fixed type as a list whose groups are all opened after
 * each load, and pages through them with the refresh layout's two gestures. initView wires the
 * layout and an empty adapter. getData, onRefresh and onLoadMore all pass the page counter to
 * getOrderList. That counter is shared state: the gestures move it before a request, and the
 * response callbacks move it back when a later page brings nothing or fails. onDestroyView cancels
 * the pending request before the view bindings are cleared.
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
import com.android.qizx.education.adapter.ObligationAdapter;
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
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 待付款: the orders of state "1" in an expandable list, every group opened, with pay and cancel
 * buttons from ObligationAdapter. Pull down reloads page 1, pull up appends the next page.
 */
public class ObligationFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {
    /**
     * Next page to request. onLoadMore and onRefresh set it before a request, and the callbacks in
     * getOrderList step it back one when a later page is empty or fails.
     */
    private int page = 1;
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    ExpandableListView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    private ObligationAdapter obligationAdapter;
    Unbinder unbinder;
    /**
     * Only the latest order request is kept, so that onDestroyView can unsubscribe it.
     */
    private Subscription orderSubscription;

    @Override
    public View getContentView(FrameLayout rootContainer) {
        return LayoutInflater.from(mContext).inflate(R.layout.all_fragment, rootContainer, false);
    }

    @Override
    public void initView() {
        loadingLayout.setStatus(0);
        titleBar.setVisibility(View.GONE);
        // Resets paging when the view is rebuilt, so the first request after initView asks for
        // page 1.
        page = 1;
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // Limits how far the footer can be pulled, with 150 dp converted to pixels for this
        // screen.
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
        // Starts with an empty list, so the group count is 0 until the first page arrives.
        obligationAdapter = new ObligationAdapter(mContext, new ArrayList<AllBean>());
        canContentView.setAdapter(obligationAdapter);
        // No group arrow is drawn; the groups are opened in code after each load instead.
        canContentView.setGroupIndicator(null);
    }

    @Override
    public void getData() {
        // The token is read from the current user at each call rather than stored in the fragment.
        getOrderList("1", UserModel.getUser().getToken(), page);
    }

    @Override
    public void onLoadMore() {
        // Advances first so that getData asks for the next page; the callbacks undo this if
        // nothing comes back. Example: from page 2, a pull-up requests 3, and an empty reply
        // returns the field to 2.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // A pull-down drops paging and reloads the first page, which replaces the list in onNext
        // instead of appending to it.
        page = 1;
        getData();
    }

    /**
     * The page parameter shadows the field and is a fixed copy of the page this request asked for;
     * the callbacks test the copy and change the field through ObligationFragment.this.page.
     */
    private void getOrderList(String type, String token, final int page) {
        orderSubscription = HttpHelp.getInstance().create(RemoteApi.class).getorderList(type, token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<AllBean>>>(mContext, null) {
                    @Override
                    public void onNext(BaseBean<List<AllBean>> bean) {
                        super.onNext(bean);
                        // refresh is null once onDestroyView has unbound the views, so a reply
                        // that arrives late stops here.
                        if (refresh == null) {
                            return;
                        }
                        // Both indicators are stopped because either gesture may have started the
                        // request, and this runs before the code check so a rejected reply also
                        // ends the spinner.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (bean.getCode() != 0) {
                            return;
                        }
                        // A missing list counts as empty: on page 1 it clears the adapter, and on
                        // a later page it leads to the no-more branch.
                        List<AllBean> data = bean.data == null ? new ArrayList<AllBean>() : bean.data;
                        if (page == 1) {
                            obligationAdapter.setData(data);
                        } else if (data.size() > 0) {
                            // Appends to the adapter's list and then notifies the adapter so the
                            // new groups are drawn.
                            obligationAdapter.getData().addAll(data);
                            obligationAdapter.notifyDataSetChanged();
                        } else {
                            // Stays on the last page that had orders.
                            ObligationFragment.this.page--;
                            ToastUtil.showToast(mContext, "没有更多了");
                        }
                        // Expands every group after each load, including groups from earlier
                        // pages, because newly added groups start collapsed.
                        for (int i = 0; i < obligationAdapter.getGroupCount(); i++) {
                            canContentView.expandGroup(i);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed later page is given back so the next pull-up asks for it again,
                        // and page 1 is left as it is. Example: a failed request for page 3 puts
                        // the field back to 2.
                        if (page > 1) {
                            ObligationFragment.this.page--;
                        }
                        // Stops both indicators only while the views are still bound.
                        if (refresh != null) {
                            refresh.loadMoreComplete();
                            refresh.refreshComplete();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder for onDestroyView, which releases the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request first and only then clears the bound views; a reply that
        // still arrives finds refresh null and returns.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
