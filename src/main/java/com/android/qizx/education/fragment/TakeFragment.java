/*
 * Shows a paged order list in an expandable list, with pull-to-refresh and pull-up load-more.
 * initView sets up the refresh layout. getData asks the server for the current page, and onRefresh
 * and onLoadMore move the shared page counter before calling it. Each successful reply merges into
 * orderList, which holds every page loaded so far, and rebuilds the adapter from it; a failed
 * load-more steps the page back. onCreateView binds the views, and onDestroyView cancels the
 * latest request before unbinding them.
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
import com.android.qizx.education.adapter.TakeAdapter;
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

public class TakeFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener,
        CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    ExpandableListView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    private TakeAdapter takeAdapter;
    /**
     * Rows of all pages loaded since the last page-1 reply; it is cleared only when a page-1 reply
     * arrives.
     */
    private final List<AllBean> orderList = new ArrayList<>();
    /**
     * Page the next request asks for, starting at 1. Load-more raises it, refresh and initView
     * reset it, and a failed load-more lowers it again.
     */
    private int page=1;
    private String countTemplate;
    private int goodsCount=0;
    Unbinder unbinder;
    /**
     * Holds only the most recent request, so that onDestroyView can cancel it.
     */
    private Subscription orderSubscription;

    @Override
    public View getContentView(FrameLayout frameLayout) {
        // attachToRoot is false, so the frame only supplies layout parameters and the caller
        // decides where the view goes.
        return LayoutInflater.from(mContext).inflate(R.layout.all_fragment,frameLayout, false);
    }

    @Override
    public void initView() {
        this.loadingLayout.setStatus(0);
        titleBar.setVisibility(View.GONE);
        // Restarts paging whenever the view is set up again, so a rebuilt view loads from page 1.
        page=1;

        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The footer can stretch at most 150 dp, converted to pixels for the current screen
        // density.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(getContext(),150));
        refresh.setStyle(0, 0);
        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        // An empty complete text means no label is shown once loading ends.
        canRefreshHeader.setCompleteStr("");

        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");
    }

    @Override
    public void getData(){
        // The request type is fixed at "3". The token comes from the signed-in user and the page
        // from the shared counter.
        getShopCartList("3",UserModel.getUser().getToken(),page);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request, e.g. from page 2 to 3; onError steps it back if page 3
        // fails.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so the reply clears orderList instead of appending to it.
        page=1;
        getData();
    }


    /**
     * 加载订单列表
     * @param type
     * @param token
     */
    private void getShopCartList(String type, String token, final int pageNum) {

        // Runs the call on an IO thread and delivers the result on the main thread, where the
        // views are touched.
        orderSubscription = HttpHelp.getInstance().create(RemoteApi.class)
                .getorderList(type,token,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<AllBean>>>(mContext,null) {
                    @Override
                    public void onNext(BaseBean<List<AllBean>> bean) {
                        // Both indicators are ended on every reply, whichever gesture started it.
                        // This happens before the code check, so a non-zero code also stops the
                        // spinner.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (bean.getCode()==0) {
                            List<AllBean> data = bean.data;
                            // pageNum is the page this request asked for, not the current counter,
                            // so a page-1 reply clears the list even if another request has moved
                            // page since.
                            if (pageNum == 1) {
                                orderList.clear();
                            }
                            if (data != null) {
                                orderList.addAll(data);
                            }
                            // A new adapter is built from all pages loaded so far, so a load-more
                            // reply adds to the visible rows.
                            takeAdapter = new TakeAdapter(mContext, orderList,getActivity().getWindow());
                            canContentView.setAdapter(takeAdapter);
                            canContentView.setGroupIndicator(null);
                            // Opens every group so each order shows its items without a tap; the
                            // group indicator arrows are hidden just above.
                            for (int i = 0; i < takeAdapter.getGroupCount(); i++) {
                                canContentView.expandGroup(i);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a load-more is undone. If page 3 fails, page returns to 2 and the
                        // next pull-up asks for 3 again; a failed page 1 leaves page at 1.
                        if (pageNum > 1) {
                            TakeFragment.this.page--;
                        }
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();

                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no request has been made yet.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        // Unbinding clears the view fields; the request was cancelled above, so no later reply
        // uses them.
        unbinder.unbind();
    }
}
