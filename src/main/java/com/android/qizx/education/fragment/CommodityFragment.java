/*
 * Shows a paged two-column grid of commodities with pull-to-refresh and pull-up loading, and opens
 * a detail screen on tap. The page field is the only paging state: onRefresh resets it to 1,
 * onLoadMore increments it, and both then call getData. getData requests that page with type "4"
 * and the current user's token. Responses arrive on the main thread. Page 1 replaces the adapter's
 * list or switches the loading layout to its empty state; later pages append rows or show a
 * no-more toast. A failed later page rolls the page back, and onDestroyView cancels the last
 * request before the bound views are released.
 */
package com.android.qizx.education.fragment;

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
import com.android.qizx.education.activity.ShopDetailActivity;
import com.android.qizx.education.adapter.CommodityAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.CommodityBean;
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

public class CommodityFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView canContentView;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    Unbinder unbinder;
    /**
     * The page of the most recent request, starting at 1. It moves before a request is sent and
     * moves back when a later page fails.
     */
    private int page = 1;
    /**
     * Only the latest request is kept, so it is the one onDestroyView can cancel.
     */
    private Subscription commoditySubscription;
    /**
     * Each successful response replaces this list rather than adding to it; the adapter holds the
     * rows on screen.
     */
    private List<CommodityBean> data = new ArrayList<>();
    private CommodityAdapter commodityAdapter;

    @Override
    public View getContentView(FrameLayout views) {
        // No binding happens here; onCreateView binds the views after the base class has built its
        // view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.courseware_fragment, views, false);
        return view;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The 150dp cap on the footer height is converted to pixels, so it scales with screen
        // density.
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
        commodityAdapter = new CommodityAdapter(canContentView);
        canContentView.setAdapter(commodityAdapter);
        commodityAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View view, final int position) {
                // Opens the detail screen with the id of the item at the clicked position.
                ShopDetailActivity.startActivityWithParmeter(mContext, commodityAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    public void getData() {

        // The page sent is whatever onRefresh or onLoadMore last set, and 1 on the first load.
        getCommodityData("4", UserModel.getUser().getToken(), page);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request is sent, for example from 2 to 3. onError
        // steps it back if page 3 fails.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    //商品数据
    private void getCommodityData(String type, String token, final int page) {
        // The final page parameter shadows the field, so each callback sees the page it asked for
        // even if the field has moved on since.
        commoditySubscription = HttpHelp.getInstance().create(RemoteApi.class)
                .getcommodity(type, token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CommodityBean>>>(getContext(), null) {
                    @Override
                    public void onNext(BaseBean<List<CommodityBean>> baseBean) {
                        super.onNext(baseBean);
                        // The view may have been destroyed and unbound before the response lands,
                        // which leaves refresh null. Returning early keeps the code from touching
                        // released views.
                        if (refresh == null) {
                            return;
                        }
                        // Both completions are called whichever gesture started the load, so the
                        // header and footer each stop their animation.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (baseBean.getCode() == 0) {
                            data = baseBean.data;
                            // Page 1 with an empty list switches the loading layout to status 1
                            // and leaves the grid alone. A later page with an empty list only
                            // shows a toast.
                            if (page == 1) {
                                if (data.size() > 0) {
                                    commodityAdapter.setData(data);
                                } else {
                                    CommodityFragment.this.loadingLayout.setStatus(1);
                                }
                            } else if (data.size() > 0) {
                                commodityAdapter.addMoreData(data);
                            } else {
                                ToastUtil.showToast(CommodityFragment.this.getContext(), "没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For example, if page 3 fails the field is set back to 2, so the next
                        // pull-up asks for 3 again. A failed page 1 leaves the field unchanged.
                        // The value comes from the captured page, not the field.
                        if (page > 1) {
                            CommodityFragment.this.page = page - 1;
                        }
                        if (refresh == null) {
                            return;
                        }
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                    }
                });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base view exists fills the four view fields. The unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (commoditySubscription != null) {
            commoditySubscription.unsubscribe();
        }
        // Unbinding nulls the bound view fields; the request was cancelled above, so no callback
        // reaches them.
        unbinder.unbind();
    }
}
