/*
 * Shows orders for the state "0" tab in an expandable list with pull-to-refresh and load-more,
 * using the same page flow as the other order tab. Replies with code 0 replace or extend data,
 * depending on the page field. The list is then rebuilt with a new adapter that also gets the
 * activity's window, with all groups expanded. Errors move page back by one, so the next load-more
 * asks for the failed page again. The pending request is cancelled and the views unbound when the
 * view is destroyed.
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
import com.android.qizx.education.adapter.AllAdapter;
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

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order list tab that requests state "0"; apart from that and the adapter, which also takes the
 * activity window, it matches the state "4" tab.
 */
public class AllFragment extends BaseFragment  implements CanRefreshLayout.OnLoadMoreListener,  CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    ExpandableListView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    Unbinder unbinder;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    /**
     * Next page to request. onRefresh sets it to 1, onLoadMore raises it and onError lowers it.
     */
    private int page = 1;
    private String countTemplate;
    private int goodsCount = 0;
    /**
     * Starts as the list object from the first successful reply. Later pages are added into that
     * same list.
     */
    private List<AllBean> data;
    private AllAdapter allAdapter;
    /**
     * Only the latest request is kept, and onDestroyView cancels it.
     */
    private Subscription orderSubscription;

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
        // Every request reads the current token from UserModel.
        getShopCartList("0", UserModel.getUser().getToken() , page);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request and rolled back on error, so a failed page is requested again on
        // the next load-more.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // With page at 1, the reply replaces data instead of adding to it.
        page = 1;
        getData();
    }

    /**
     * The page parameter is sent to the server, but the callbacks below check and change the field
     * through AllFragment.this.
     */
    private void getShopCartList(String state , String token, int page){
        orderSubscription = HttpHelp.getInstance().create(RemoteApi.class)
                .getorderList(state , token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<AllBean>>>(mContext,null) {
                    @Override
                    public void onNext(BaseBean<List<AllBean>> baseBean) {
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if(baseBean.getCode() == 0){
                            // The first page replaces the list and later pages are appended;
                            // the adapter is rebuilt from the whole list.
                            if (AllFragment.this.page == 1 || data == null) {
                                data = baseBean.data;
                            } else if (baseBean.data != null) {
                                data.addAll(baseBean.data);
                            }
                            // The adapter also takes the window of the hosting activity, so
                            // getActivity() must return an activity while the reply is handled.
                            allAdapter = new AllAdapter(mContext, data, getActivity().getWindow());
                            canContentView.setAdapter(allAdapter);
                            canContentView.setGroupIndicator(null);
                            for (int i = 0; i < allAdapter.getGroupCount(); i++) {
                                canContentView.expandGroup(i);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only load-more pages are rolled back. Example: page raised from 2 to 3
                        // fails and returns to 2, while a failed refresh stays at 1.
                        if (AllFragment.this.page > 1) {
                            AllFragment.this.page--;
                        }
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class. AllFragment_ViewBinding does the
        // lookups.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the request first stops a late reply from reaching views that unbind is about
        // to null.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
