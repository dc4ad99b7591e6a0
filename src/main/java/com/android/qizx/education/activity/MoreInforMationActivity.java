/*
 * News list screen with a banner on top and a list below that supports pull-to-refresh and
 * pull-to-load-more. getData loads the banner and the current page. onRefresh resets page to 1 and
 * onLoadMore increments it before calling getListData, which replaces the adapter's data for page
 * 1 and appends for later pages. The page field is shared state: it drops back by one when a later
 * page comes back empty or fails, so the next load-more asks for that same page again. Tapping an
 * item opens InforMationDetailsActivity with the item's id.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.TabHappyAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.bean.VacationListBean;
import com.android.qizx.education.http.RemoteApi;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：更多资讯界面
 */

public class MoreInforMationActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rlv_view)
    RecyclerView rlv_view;

    private List<String> bannerList = new ArrayList<>();
    /**
     * Page number of the last list request, counted from 1.
     */
    private int page = 1;
    TabHappyAdapter adapter;
    Unbinder unbinder;

    @Override
    public int getContentView() {
        return R.layout.activity_more_infor_mation;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("资讯列表");
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The footer's maximum pull height is 150dp, converted to pixels for the device.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(context, 150));
        refresh.setStyle(0, 0);
        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        canRefreshHeader.setCompleteStr("");
        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");
        adapter = new TabHappyAdapter(rlv_view);
        rlv_view.setLayoutManager(new LinearLayoutManager(context));
        rlv_view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rlv_view.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position comes from the adapter's click callback and is used to fetch that
                // row's bean, whose id is passed on.
                VacationListBean item = adapter.getItem(position);
                startActivity(new Intent(context, InforMationDetailsActivity.class)
                        .putExtra("id", item.getId()));
            }
        });
    }

    @Override
    public void getData() {
        getBanner();
        getListData(page);
    }

    /**
     * The parameter is final so the callbacks see the page that was actually requested, even if
     * the field changes before the response arrives.
     */
    private void getListData(final int page) {
        HttpHelp.getInstance().create(RemoteApi.class)
                .informationList(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<VacationListBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<VacationListBean>> baseBean) {
                        super.onNext(baseBean);
                        // Both indicators are stopped because the same method serves refresh and
                        // load-more, and this method cannot tell which gesture started the
                        // request.
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (baseBean.getCode() == 0) {
                            List<VacationListBean> list = baseBean.data;
                            // Page 1 replaces the list, so a refresh discards the items it had
                            // before.
                            if (page == 1) {
                                adapter.setData(list);
                            } else {
                                if (list.size() > 0) {
                                    adapter.addMoreData(list);
                                } else {
                                    // Example: loading page 3 returns an empty list, so the field
                                    // goes back to 2 and a toast is shown; the next pull-up
                                    // requests page 3 again.
                                    MoreInforMationActivity.this.page = MoreInforMationActivity.this.page - 1;
                                    ToastUtil.showToast(context, "暂无更多数据");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        // A failure on page 1 needs no rollback, because page is already at its
                        // lowest value.
                        if (page > 1) {
                            MoreInforMationActivity.this.page = MoreInforMationActivity.this.page - 1;
                        }
                    }
                });
    }


    /**
     * 顶部banner
     */
    private void getBanner() {
        HttpHelp.getInstance().create(RemoteApi.class)
                .advertising("101")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShopHeadBean.WheelBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<ShopHeadBean.WheelBean>> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 0) {
                            List<ShopHeadBean.WheelBean> click = baseBean.data;
                            // Cleared on every successful response so that URLs do not pile up
                            // across calls.
                            bannerList.clear();
                            if (click != null) {
                                for (ShopHeadBean.WheelBean s : click) {
                                    // Each pic value from the server is appended to a fixed host
                                    // prefix to build a full image URL.
                                    bannerList.add("http://www.school-portal.example" + s.getPic());
                                }
                            }
                            // An empty result skips setBannerData, so the banner keeps showing
                            // whatever images it had before.
                            if (bannerList.size() > 0) {
                                setBannerData(bannerList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the views that ButterKnife bound in initView.
        unbinder.unbind();
    }

    /**
     * 设置banner数据
     */
    public void setBannerData(List<String> bannerList) {
        // The image loader casts each path to String, which holds because bannerList contains only
        // URL strings. The click listener does nothing, and start begins displaying the banner.
        banner.setImages(bannerList)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        GlideUtil.display(context, (String) path, imageView);
                    }
                }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        }).start();
    }

    @Override
    public void onLoadMore() {
        // The field is advanced before the request; getListData rolls it back if the page turns
        // out empty or fails.
        page = page + 1;
        getListData(page);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes getListData replace the adapter's data instead of appending
        // to it.
        page = 1;
        getListData(page);
    }

}
