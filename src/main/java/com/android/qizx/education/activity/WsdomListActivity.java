/*
 * Shows a screen that combines a banner, an introduction text and a paged list of entries that can
 * be filtered by province, city and county. getData starts three independent requests whose
 * results are handled on the main thread: the banner images, the introduction and the first page
 * of the list. Scrolling svScroll to its bottom advances page and requests the next page, while
 * picking a region from a pull-down popup resets page to 1 and reloads. The chosen region ids live
 * in the tags of tvProvince, tvCity and tvCounty, and each list request reads them from there. The
 * three subscriptions kept in fields are cancelled in onDestroy.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.WsdomListAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.IdentityBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.bean.WisdomListBean;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.MyScrollView;
import com.android.qizx.education.widget.PullDownPopup;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.DensityUtil;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.PopwindowUtils.ActionItem;
import com.qlzx.mylibrary.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 智制汇
 */
public class WsdomListActivity extends BaseActivity {
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy; the bound view fields
     * below are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.re_hot)
    RecyclerView reHot;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;

    /**
     * Created in dataType; a first page replaces its contents and later pages are appended to it.
     */
    WsdomListAdapter adapter;
    /**
     * Reused for each banner response: cleared and refilled before being handed to the banner.
     */
    private List<String> bannerList = new ArrayList<>();
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_county)
    LinearLayout llCounty;
    @BindView(R.id.sv_scroll)
    MyScrollView svScroll;

    /**
     * At most one region popup is kept; addPopu dismisses the previous one before creating the
     * next.
     */
    PullDownPopup pullDownPopup;
    /**
     * 1-based page number sent with each list request; it is raised before a scroll-triggered
     * request and lowered again if that page comes back empty or fails, so it ends up naming the
     * last page actually loaded.
     */
    private int page = 1;
    /**
     * True from the start of a list request until its onNext or onError runs; the scroll listener
     * checks it so page requests do not stack.
     */
    private boolean loading;
    /**
     * Held so onDestroy can cancel requests still in flight; listSubscription is also cancelled by
     * each new list request.
     */
    private Subscription contentSubscription;
    private Subscription bannerSubscription;
    private Subscription listSubscription;

    @Override
    public int getContentView() {
        return R.layout.activity_wsdom_list;
    }

    @Override
    public void initView() {
        // Binding has to come first, because dataType and the scroll listener below use the bound
        // views.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("智制汇");
        dataType();
        svScroll.setScrollViewListenner(new MyScrollView.ScrollViewListenner() {

            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
                // Sums the heights of the direct children to get the content height. Example:
                // scrollY 1200, view height 800 and no padding give 2000, which equals a single
                // 2000px child and triggers the next page.
                int totalHeight = 0;
                for (int i = 0; i < svScroll.getChildCount(); i++) {
                    totalHeight += svScroll.getChildAt(i).getHeight();
                }
                // 判断滚动是否到底
                if ((svScroll.getScrollY() + svScroll.getHeight()
                        - svScroll.getPaddingTop() - svScroll
                        .getPaddingBottom()) == totalHeight && !loading) {
                    // Fires when the bottom edge of the viewport exactly equals the summed child
                    // heights. No further page is requested while one is still in flight.
                    page++;
                    getListData();
                }

            }
        });
    }

    private void dataType() {
        adapter = new WsdomListAdapter(reHot);
        reHot.setFocusable(false);
        reHot.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        reHot.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        reHot.setHasFixedSize(true);
        // With nested scrolling off, paging is detected only through the svScroll listener set in
        // initView.
        reHot.setNestedScrollingEnabled(false);
        reHot.setAdapter(adapter);

    }


    @Override
    public void getData() {
        // The three requests are independent, and each updates a different view, so their results
        // may arrive in any order.
        getBanner();
        getContent();
        getListData();
    }

    private void getContent() {
        contentSubscription = HttpHelp.getInstance().create(RemoteApi.class).WisdomMakeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<WisdomListBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<WisdomListBean> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 0) {
                            // Two full-width spaces are prepended as a first-line indent, and
                            // toString drops any HTML styling, so tvContent shows plain text.
                            Spanned spanned = Html.fromHtml("　　" + baseBean.data.getIntroduction());
                            tvContent.setText(spanned.toString());
                        } else {
                            ToastUtil.showToast(context, baseBean.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Requests the current page filtered by the three region tags. An earlier list request is
     * cancelled first, so when a region change and a scroll overlap, only the latest result
     * reaches the adapter.
     */
    private void getListData() {
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        loading = true;
        // Each tag is null until a region is chosen, and becomes null again when the placeholder
        // entry from addChoice is picked.
        listSubscription = HttpHelp.getInstance().create(RemoteApi.class).mechanismList((String) tvProvince.getTag(), (String) tvCity.getTag(), (String) tvCounty.getTag(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<WisdomListBean.ListBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<WisdomListBean.ListBean>> baseBean) {
                        super.onNext(baseBean);
                        loading = false;
                        if (baseBean.getCode() == 0) {
                            List<WisdomListBean.ListBean> teamExpertsBeans = baseBean.data;
                            // An empty page past the first undoes the earlier page++, so the next
                            // scroll asks for the same page again. An empty first page (a filter
                            // that matches nothing) empties the list.
                            if (teamExpertsBeans.size() == 0) {
                                if (page != 1) {
                                    page--;
                                    ToastUtil.showToast(context, "暂无更多数据");
                                } else {
                                    adapter.setData(teamExpertsBeans);
                                }
                            } else {
                                // Page 1 replaces the list, as on a first load or a new filter,
                                // while later pages append. Example: after 10 items on page 1, a
                                // page 2 with 10 items leaves 20 in the adapter.
                                if (page == 1) {
                                    adapter.setData(teamExpertsBeans);
                                } else {
                                    adapter.addMoreData(teamExpertsBeans);
                                }
                            }

                            // Set again after every successful page; it looks the item up by
                            // position at click time, so it stays correct after appends.
                            adapter.setOnRVItemClickListener((parent, view, position) -> {
                                startActivity(new Intent(context, WisdomDetailsActivity.class).putExtra("mid", adapter.getItem(position).getId()));
                            });

                        } else {
                            ToastUtil.showToast(context, baseBean.message);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading = false;
                        // A failed page past the first is rolled back like an empty one, so the
                        // next scroll to the bottom retries it.
                        if (page != 1) {
                            page--;
                        }
                    }
                });
    }

    private void getBanner() {
        bannerSubscription = HttpHelp.getInstance().create(RemoteApi.class).advertising("105")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShopHeadBean.WheelBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<ShopHeadBean.WheelBean>> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 0) {
                            List<ShopHeadBean.WheelBean> data = baseBean.data;
                            // Cleared before refilling so repeated calls do not stack images; when
                            // no paths result, setBannerData is not called and the banner keeps
                            // what it showed before.
                            bannerList.clear();
                            if (data != null) {
                                for (ShopHeadBean.WheelBean wheelBean : data) {
                                    // Each picture path is made absolute by prefixing a fixed host
                                    // before it reaches the banner.
                                    bannerList.add("http://www.learning-site.example" + wheelBean.getPic());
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
                });

    }

    public void setBannerData(List<String> sliderList) {
        // The loader casts each path back to String, which holds because bannerList only ever
        // receives strings.
        banner.setImages(sliderList)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // paths already carry the host prefix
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
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled before the bound fields are nulled here.
        unsubscribe(contentSubscription);
        unsubscribe(bannerSubscription);
        unsubscribe(listSubscription);
        // unbind throws IllegalStateException on a second call, and onDestroy is the only place it
        // is called here.
        unbinder.unbind();
    }

    /**
     * Accepts null because a subscription field stays null until its request has started.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


    /**
     * Each region list is fetched fresh on every tap. City needs a chosen province and county
     * needs a chosen city; otherwise a toast asks for the higher level.
     */
    @OnClick({R.id.tv_province, R.id.tv_city, R.id.tv_county})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                HttpHelp.getInstance().create(RemoteApi.class).wmProvinceList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                            @Override
                            public void onNext(BaseBean<List<IdentityBean>> baseBean) {
                                super.onNext(baseBean);
                                if (baseBean.getCode() == 0) {
                                    // The first popup entry is a placeholder with a null id;
                                    // picking it clears this level's filter.
                                    List<IdentityBean> list = new ArrayList<>();
                                    list.add(addChoice(tvProvince));
                                    list.addAll(baseBean.data);
                                    if (list.size() != 0)
                                        addPopu(list, tvProvince, llProvince);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                break;
            case R.id.tv_city:
                if (tvProvince.getTag() != null) {
                    HttpHelp.getInstance().create(RemoteApi.class).wmCityList((String) tvProvince.getTag())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                                @Override
                                public void onNext(BaseBean<List<IdentityBean>> baseBean) {
                                    super.onNext(baseBean);
                                    if (baseBean.getCode() == 0) {
                                        List<IdentityBean> list = new ArrayList<>();
                                        list.add(addChoice(tvCity));
                                        list.addAll(baseBean.data);
                                        if (list.size() != 0)
                                            addPopu(list, tvCity, llCity);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                } else {
                    ToastUtil.showToast(context, "请选择省份");
                }

                break;
            case R.id.tv_county:
                if (tvCity.getTag() != null) {
                    HttpHelp.getInstance().create(RemoteApi.class).wmCountyList((String) tvCity.getTag())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
                                @Override
                                public void onNext(BaseBean<List<IdentityBean>> baseBean) {
                                    super.onNext(baseBean);
                                    if (baseBean.getCode() == 0) {

                                        List<IdentityBean> list = new ArrayList<>();
                                        list.add(addChoice(tvCounty));
                                        list.addAll(baseBean.data);
                                        if (list.size() != 0)
                                            addPopu(list, tvCounty, llCounty);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                } else {
                    ToastUtil.showToast(context, "请选择城市");
                }
                break;
        }
    }

    /**
     * Builds a new popup with one action per entry of list and shows it at anchor, or at
     * edOrTvView when anchor is null. Picking an action stores that entry's id as the view's tag
     * and its title as the view's text, then reloads page 1.
     */
    private <T extends View> void addPopu(List<IdentityBean> list, T edOrTvView, View anchor) {
        if (pullDownPopup != null) {
            pullDownPopup.dismiss();
            pullDownPopup = null;
        }
        pullDownPopup = new PullDownPopup(context, DensityUtil.dp2px(context, 115));
        pullDownPopup.setItemOnClickListener(new PullDownPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(ActionItem item, int position) {
                // Choosing a higher level clears the levels below it: a new province clears city
                // and county, and a new city clears county, so no stale child id is sent with a
                // different parent.
                if (edOrTvView.getId() == tvProvince.getId()) {
                    tvCity.setTag(null);
                    tvCity.setText("所在城");
                    tvCounty.setTag(null);
                    tvCounty.setText("所在区");
                } else if (tvCity.getId() == edOrTvView.getId()) {
                    tvCounty.setTag(null);
                    tvCounty.setText("所在区");
                }
                // position indexes both the popup actions and list, because the actions are added
                // in list order below.
                edOrTvView.setTag(list.get(position).getId());
                ((TextView) edOrTvView).setText(item.mTitle);
                // Resetting page makes the reload replace the adapter contents instead of
                // appending to them.
                page = 1;
                getListData();
            }
        });

        for (int i = 0; i < list.size(); i++) {
            pullDownPopup.addAction(new ActionItem(context, list.get(i).getTitle()));
        }
        // The same 115dp value given to the constructor is subtracted from the anchor's measured
        // width to form the second argument of show. For example, if 115dp converts to 230px, a
        // 400px anchor gives 170.
        pullDownPopup.show(anchor == null ? edOrTvView : anchor, (anchor == null ? edOrTvView.getMeasuredWidth() : anchor.getMeasuredWidth()) - DensityUtil.dp2px(context, 115));
    }

    /**
     * Builds the "any" entry for a level: a null id plus a placeholder title. The titles for city
     * and county match the text addPopu sets when those levels are reset.
     */
    private IdentityBean addChoice(TextView tv) {
        IdentityBean identityBean = new IdentityBean();
        identityBean.setId(null);
        switch (tv.getId()) {
            case R.id.tv_province:
                identityBean.setTitle("所在省");
                break;
            case R.id.tv_city:
                identityBean.setTitle("所在城");
                break;
            case R.id.tv_county:
                identityBean.setTitle("所在区");
                break;
        }
        return identityBean;
    }
}
