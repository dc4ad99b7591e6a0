/*
 * Shows one mall's storefront: a banner carousel, a tab strip with one paged fragment per
 * category, and a grid of recommended goods that opens a goods detail screen when an item is
 * tapped. Callers start it through startActivityWithParmeter, which stores the title and mall id
 * as extras that initView reads back. getShopKindData needs the grid adapter that initView
 * creates. getShopHead fills bannerList and titleList from the server response, then builds the
 * pager fragments and the banner from those lists on the main thread.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.ShopGetsYouLikeAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.GesYouLikeBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.fragment.IndustyShopFragment;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.CustomViewPager;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.widget.NoScrollGridView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.nslg_gussyoulike)
    NoScrollGridView nslgGussyoulike;

    /**
     * Image paths from the head response, relative to the server base that setBannerData puts in
     * front of them.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Category titles in server order; index m matches category m and its fragment, and the list
     * size sets both the page count and the offscreen limit.
     */
    private List<String> titleList = new ArrayList<>();
    ShopGetsYouLikeAdapter adapter;
    /**
     * Replaced by each recommendation response, so it becomes null when a response carries no
     * data.
     */
    List<GesYouLikeBean> baseList = new ArrayList<>();
    /**
     * Mall id from the launching intent, sent as the uid argument of the recommendation request.
     */
    private String shopid="";
    private String shoptitle="";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        // These keys must match the ones startActivityWithParmeter writes; getStringExtra returns
        // null for an absent key, replacing the empty defaults.
        shopid=getIntent().getStringExtra("shopactivityid");
        shoptitle=getIntent().getStringExtra("shopactivitytitle");
        // An empty or missing title leaves the title bar's current title in place.
        if (!TextUtils.isEmpty(shoptitle)) {
            titleBar.setTitleText(shoptitle);
        }
        adapter=new ShopGetsYouLikeAdapter(nslgGussyoulike);
        nslgGussyoulike.setFocusable(false);
        nslgGussyoulike.setAdapter(adapter);
        nslgGussyoulike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current data, so the id sent is the id of the
                // tapped recommendation.
                ShopDetailActivity.startActivityWithParmeter(ShopActivity.this,adapter.getItem(position).getId());
            }
        });
    }

    @Override
    public void getData() {
        // The two requests are independent and may finish in either order; each response updates
        // only its own views.
        getShopHead();
        getShopKindData("3", "", shopid);
    }

    /**
     * Writes the extras that initView reads; id becomes the mall id sent with the recommendation
     * request.
     */
    public static void startActivityWithParmeter(Context context, String title, String id) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("shopactivitytitle", title);
        intent.putExtra("shopactivityid",id);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_shop;
    }

    public void setBannerData(List<String> bannerList) {
        // start() begins the carousel after the images and loader are set; the loader runs for
        // each image as the banner displays it.
        banner.setImages(bannerList).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner entry is a relative path string, so it is cast and joined onto the
                // fixed server base before loading.
                String imageurl=(String)path;
                GlideUtil.display(ShopActivity.this, "http://www.mall-server.example"+imageurl, imageView);
            }
        }).start();
    }

    /**
     * 获取shop列表头布局数据
     */
    public void getShopHead() {
        HttpHelp.getInstance().create(RemoteApi.class).getShopHead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ShopHeadBean>>(this, null) {
                    @Override
                    public void onNext(BaseBean<ShopHeadBean> bean) {
                        super.onNext(bean);
                        // Only code 0 is acted on; any other code leaves the banner, tabs and
                        // pager empty.
                        if (bean.getCode() == 0) {
                            ShopHeadBean all = bean.data;
                            if (all != null) {
                                for (ShopHeadBean.UnsliderBean rdmart : all.getUnslider()) {
                                    bannerList.add(rdmart.getUrl());
                                }
                                List<ShopHeadBean.CategoryBean> category = all.getCategory();
                                for (ShopHeadBean.CategoryBean cate : category) {
                                    titleList.add(cate.getTitle());
                                }
                                final ArrayList<Fragment> fragments = new ArrayList<>();
                                // Fragment m is built from category m's id, so fragments, titles
                                // and categories stay index-aligned; e.g. categories A (id 4) and
                                // B (id 9) give tab 0 titled A, showing the fragment for id 4.
                                for (int m = 0; m < titleList.size(); m++) {
                                    IndustyShopFragment inteFragment = IndustyShopFragment.getInstance(category.get(m).getId());
                                    fragments.add(inteFragment);
                                }
                                FragmentStatePagerAdapter fragmentPageAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                                    @Override
                                    public Fragment getItem(int position) {
                                        return fragments.get(position);
                                    }

                                    @Override
                                    public int getCount() {
                                        return titleList.size();
                                    }

                                    @Override
                                    public CharSequence getPageTitle(int position) {
                                        return titleList.get(position);
                                    }
                                };
                                viewpager.setAdapter(fragmentPageAdapter);
                                // Allowing as many offscreen pages as there are tabs keeps every
                                // category fragment alive, so the state adapter does not drop
                                // distant pages.
                                viewpager.setOffscreenPageLimit(titleList.size());
                                // setupWithViewPager builds one tab per page from getPageTitle, so
                                // it has to come after setAdapter.
                                tablayout.setupWithViewPager(viewpager);
                            }
                            // This check sits outside the null test, so a null body or an empty
                            // banner list skips setBannerData.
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

    /**
     * @param status 列表类型，3为猜你喜欢
     * @param key    搜索关键字
     * @param uid    商城id
     */
    public void getShopKindData(String status, String key, String uid) {
        HttpHelp.getInstance().create(RemoteApi.class).getGetYouLikeList(status, key, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<GesYouLikeBean>>>(this, null) {
                    @Override
                    public void onNext(BaseBean<List<GesYouLikeBean>> bean) {
                        super.onNext(bean);
                        // A non-empty list replaces the grid's data; an empty or null list leaves
                        // the previous grid contents in place.
                        if (bean.getCode() == 0) {
                            baseList = bean.data;
                            if (baseList != null && baseList.size()>0){
                                adapter.setData(baseList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


}
