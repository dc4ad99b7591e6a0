/*
 * Lists training activities under an advertising banner, with pull-to-refresh and load-more.
 * getData starts the banner request and picks one of two list sources. With a non-empty "province"
 * extra it loads one unpaged list for that value and shows the value as the title. Otherwise it
 * pages through activityList starting at page 1 and collects rows in data. Every request is added
 * to one CompositeSubscription that onDestroy unsubscribes. Refresh and load-more act only in
 * paged mode, which they detect by data being non-null.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.TabHappyAdapter;
import com.android.qizx.education.adapter.TabHappyAdapters;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.bean.VacationBean;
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
import rx.subscriptions.CompositeSubscription;

/**
 * 介绍:	培训活动
 */

public class TrainActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    /**
     * Replaced with a new instance on every successful paged response.
     */
    TabHappyAdapters adapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rlv_view)
    RecyclerView rlv_view;

    Unbinder unbinder;
    /**
     * Collects the subscriptions of every request so onDestroy can cancel them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    @BindView(R.id.can_refresh_header)
    ClassicRefreshView canRefreshHeader;
    @BindView(R.id.can_refresh_footer)
    ClassicRefreshView canRefreshFooter;
    @BindView(R.id.refresh)
    CanRefreshLayout refresh;
    private List<String> bannerList = new ArrayList<>();
    /**
     * Rows of the province mode; set only by getListTrainingdata.
     */
    private List<VacationListBean> shopHeadBean;
    /**
     * Rows of the paged mode, accumulated across pages; assigned only when paged mode is chosen,
     * so it stays null in province mode.
     */
    private List<VacationBean> data;

    /**
     * 1-based page of the paged mode; raised before each load-more and stepped back when a later
     * page fails or comes back empty.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_train;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("培训活动");
        // The activity itself handles both pull gestures; see onLoadMore and onRefresh.
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // Caps the footer's pull distance at 150dp, converted to pixels for this screen.
        refresh.setMaxFooterHeight(DensityUtil.dp2px(context, 150f));
        refresh.setStyle(0, 0);
        canRefreshHeader.setPullStr("下拉刷新");
        canRefreshHeader.setReleaseStr("松开刷新");
        canRefreshHeader.setRefreshingStr("加载中");
        canRefreshHeader.setCompleteStr("");

        canRefreshFooter.setPullStr("上拉加载更多");
        canRefreshFooter.setReleaseStr("松开刷新");
        canRefreshFooter.setRefreshingStr("加载中");
        canRefreshFooter.setCompleteStr("");


        // Vertical list with divider lines between rows.
        rlv_view.setLayoutManager(new LinearLayoutManager(context));
        rlv_view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void getData() {
        getBanner();
        try {
            String type = getIntent().getStringExtra("province");
            // A null or empty extra selects paged mode with a fresh list.
            if (type == null|| "".equals(type)) {
                data = new ArrayList<>();
                getListData(page);
            } else {
                getListTrainingdata(type);
                // In province mode the screen title shows the province value in place of the
                // default title.
                titleBar.setTitleText(type);

            }
        } catch (Exception e) {
            data = new ArrayList<>();
            getListData(page);
        }
    }

    /**
     * Loads one page of activities and rebinds the list. Both refresh indicators are stopped
     * first, on success as well as on error, so a pull gesture always ends.
     */
    private void getListData(final int page) {
        subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class)
                .activityList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<VacationBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<VacationBean>> result) {
                        super.onNext(result);
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        if (result.getCode() == 0) {
                            Log.e("shopHeadBean", result.data.size() + "");
                            // Only when nothing has been collected yet and this page is empty is
                            // the user told and the activity finished.
                            if (data.size() == 0 && result.data.size() == 0) {
                                ToastUtil.showToast(context, "当前地址无培训活动");
                                finish();
                            }
                            // The adapter is new each time, so on later pages it starts empty and
                            // addMoreData receives the whole accumulated list.
                            adapter = new TabHappyAdapters(rlv_view);
                            rlv_view.setAdapter(adapter);
                            // data keeps every page received so far; a click position indexes into
                            // it.
                            data.addAll(result.data);
                            if (page == 1) {
                                adapter.setData(data);
                            } else {
                                adapter.addMoreData(data);
                                // An empty later page steps the field back; for example, an empty
                                // page 3 leaves page at 2, so the next pull asks for page 3 again.
                                if (result.data.size() == 0) {
                                    // Qualified with TrainActivity.this because the parameter page
                                    // shadows the field.
                                    TrainActivity.this.page--;
                                    ToastUtil.showToast(context, "暂无更多数据");
                                }
                            }
                            adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View itemView, final int position) {
                                    if (data != null) {
                                        // Opens the detail screen with the row's id and its title;
                                        // the +"" concatenation always yields a String, giving
                                        // "null" for a null title.
                                        startActivity(new Intent(context, TrainDetaiActivity.class)
                                                .putExtra("id", data.get(position).getId())
                                                .putExtra("type", data.get(position).getTitle()+""));
                                    }

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refresh.loadMoreComplete();
                        refresh.refreshComplete();
                        // Uses the parameter, so a failed first page leaves page at 1 while a
                        // failed page 2 returns it to 1.
                        if (page > 1) {
                            TrainActivity.this.page--;
                        }
                        Log.e("shopHeadBean", e.getLocalizedMessage() + "");
                    }
                }));
    }

    private void getBanner() {

        // Same banner flow as the list requests but with key "101"; only a successful code with at
        // least one image starts the banner.
        subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class)
                .advertising("101")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShopHeadBean.WheelBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<ShopHeadBean.WheelBean>> result) {
                        super.onNext(result);
                        if (result.getCode() == 0) {
                            List<ShopHeadBean.WheelBean> wheelBeanList = result.data;
                            bannerList.clear();
                            if (wheelBeanList != null) {
                                for (ShopHeadBean.WheelBean wheel : wheelBeanList) {
                                    // Each relative pic path gets the same fixed host prefix to
                                    // form an absolute URL.
                                    String url = "http://www.school-portal.example" + wheel.getPic();
                                    bannerList.add(url);
                                }
                            }
                            if (bannerList.size() > 0) {
                                setBannerData(bannerList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the requests before unbinding stops their callbacks from running against
        // views that unbind is about to null.
        subscriptions.unsubscribe();
        unbinder.unbind();
    }

    public void setBannerData(List<String> banner_datas) {
        // Feeds the URLs to the banner with a Glide loader and a click listener with an empty
        // body, then starts it.
        banner.setImages(banner_datas)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The cast holds because setImages was given a list of String URLs.
                        GlideUtil.display(context, (String) path, imageView);
                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                .start();

    }


    @Override
    public void onLoadMore() {
        // In province mode data is null and there is nothing to page, so only the indicators are
        // stopped.
        if (data != null) {
            page++;
            getListData(page);
        } else {
            refresh.loadMoreComplete();
            refresh.refreshComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh loads page 1 again in place of the list.
        if (data != null) {
            // Page 1 plus an empty data makes the response take the page == 1 branch and replace
            // the adapter contents; an empty server result then finishes the activity.
            page = 1;
            data.clear();
            getListData(page);
        } else {
            refresh.loadMoreComplete();
            refresh.refreshComplete();
        }
    }

    /**
     * Loads the unpaged list for the given province value and binds it with TabHappyAdapter. It
     * does not touch the refresh indicators, and page and data are unused in this mode.
     */
    public void getListTrainingdata(final String type) {
        subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class)
                .TrainingActivity(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<VacationListBean>>>(context, null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean<List<VacationListBean>> result) {
                        super.onNext(result);
                        if (result.getCode() == 0) {
                            shopHeadBean = result.data;
                            // An empty result tells the user and finishes the activity.
                            if (shopHeadBean.size() == 0 && shopHeadBean.size() == 0) {
                                ToastUtil.showToast(context, "当前地址无培训活动");
                                finish();
                            }
                            TabHappyAdapter adapter = new TabHappyAdapter(rlv_view);
                            adapter.setData(shopHeadBean);
                            rlv_view.setAdapter(adapter);
                            Log.e("shopHeadBean", shopHeadBean.size() + "" + shopHeadBean.size());
                            adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
                                @Override
                                public void onRVItemClick(ViewGroup parent, View itemView, final int position) {
                                    if (shopHeadBean != null) {
                                        // Passes the clicked row's id and title to the detail
                                        // screen, mirroring the paged-mode click handler.
                                        startActivity(new Intent(context, TrainDetaiActivity.class)
                                                .putExtra("id", shopHeadBean.get(position).getId())
                                                .putExtra("type", shopHeadBean.get(position).getTitle()+""));
                                    }

                                }
                            });
                        }
                    }

                }));
    }
}
