/*
 * Builds the shop home screen: a banner carousel, a tab strip with one product page per category,
 * and search, message and settings shortcuts. getData starts two independent requests. The
 * shop-head reply fills bannerList and titleList, creates one IndustyMalsFragment per category and
 * links the pager to the tab layout. The second reply replaces baseList. Selecting a tab passes
 * its index to the custom pager, and the three header views share one click handler that opens the
 * matching activity.
 */
package com.android.qizx.education.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.NewsActivity;
import com.android.qizx.education.activity.SearchActivity;
import com.android.qizx.education.activity.SetTingActivity;
import com.android.qizx.education.adapter.GesYouLikeAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.GesYouLikeBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.CustomViewPager;
import com.qlzx.mylibrary.base.BaseFragment;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShoppingFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {


    /**
     * Set in getContentView and released in onDestroyView; the bound view fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;


    @BindView(R.id.viewpager)
    CustomViewPager mytabViewpager;
    @BindView(R.id.tablayout)
    TabLayout mytablayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    /**
     * Image paths from the shop-head reply, kept in server order; they are given to the banner
     * only when at least one is present.
     */
    private List<String> bannerList = new ArrayList<>();
    GesYouLikeAdapter adapter;
    /**
     * Tab titles, one per category; this list also sets the pager's page count and supplies each
     * page title.
     */
    private ArrayList<String> titleList = new ArrayList<>();

    /**
     * Replaced as a whole by each getShopKindData reply.
     */
    List<GesYouLikeBean> baseList = new ArrayList<>();

    @Override
    public View getContentView(FrameLayout fl_content) {

        //内容部分
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_shopping, fl_content, false);
        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void initView() {

        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);

        // All three shortcuts go to this fragment's onClick, which picks the action by view id.
        tvSearch.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    @Override
    public void getData() {
        getShopHead();
        // The two requests run at the same time and neither needs the other's result, so their
        // replies may arrive in either order.
        getShopKindData("1", "", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 动态渲染Tablayout和轮播图
     */
    public void getShopHead() {
        HttpHelp.getInstance().create(RemoteApi.class).getShopHead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean<ShopHeadBean>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<ShopHeadBean> bean) {
                        super.onNext(bean);
                        if (mytabViewpager == null) {
                            return;
                        }
                        if (bean.getCode() == 0) {
                            ShopHeadBean data = bean.data;
                            if (data != null) {
                                List<ShopHeadBean.UnsliderBean> unslider = data.getUnslider();

                                for (ShopHeadBean.UnsliderBean unslider1 : unslider) {
                                    bannerList.add(unslider1.getUrl());
                                }


                                List<ShopHeadBean.CategoryBean> category = data.getCategory();
                                for (ShopHeadBean.CategoryBean category1 : category) {
                                    titleList.add(category1.getTitle());
                                }
                                final ArrayList<Fragment> fragments = new ArrayList<>();
                                for (int i = 0; i < titleList.size(); i++) {
                                    // Each page is created with the id of the category at the same
                                    // index, so tab i and page i refer to the same category.
                                    fragments.add(IndustyMalsFragment.getInstance(category.get(i).getId()));
                                }

                                // The child fragment manager ties the category pages to this
                                // fragment's lifecycle instead of the host activity's.
                                FragmentStatePagerAdapter adapter2 = new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
                                mytabViewpager.setAdapter(adapter2);
                                // A limit equal to the page count keeps every category page
                                // attached, so switching tabs never recreates a page; with many
                                // categories all of them stay in memory.
                                mytabViewpager.setOffscreenPageLimit(titleList.size());
                                // setupWithViewPager builds the tabs from the adapter's page
                                // titles, so the adapter has to be set first.
                                mytablayout.setupWithViewPager(mytabViewpager);
                                mytablayout.addOnTabSelectedListener(ShoppingFragment.this);


                            }


                            // An empty list leaves the banner unstarted.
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

    //轮播图
    public void setBannerData(List<String> imageArry) {
        //轮播图数据集合
        banner.setImages(imageArry)
                .setImageLoader(new ImageLoader() {

                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Each path from the server is appended to this fixed prefix; path is cast
                        // to String, so the image list must hold strings.
                        String url = "http://www.shop-images.example";
                        String path1 = (String) path;
                        GlideUtil.display(mContext, url + path1, imageView);
                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                .start();

    }

    //****************猜你喜欢******************//

    /**
     * 获取猜你喜欢列表
     */

    public void getShopKindData(String id, String limit, String sort) {
        // The three arguments are passed through unchanged as id, limit and sort; getData sends id
        // 1 with empty limit and sort.
        HttpHelp.getInstance().create(RemoteApi.class).getGetYouLikeList(id, limit, sort).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<List<GesYouLikeBean>>>(getActivity(), null) {
            @Override
            public void onNext(BaseBean<List<GesYouLikeBean>> bean) {
                super.onNext(bean);
                if (bean.getCode() == 0) {
                    // The reply list replaces the earlier contents of baseList even when it is
                    // empty.
                    baseList = bean.data;

                    // the adapter is never created in this fragment
                    if (baseList.size() > 0 && adapter != null) {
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

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passes the newly selected tab's index to the pager's resetHeight, keeping the pager in
        // step with the visible tab.
        mytabViewpager.resetHeight(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through with no action; each case opens a new activity without
        // finishing the host.
        switch (v.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SetTingActivity.class));
                break;
            case R.id.iv_message:
                startActivity(new Intent(getContext(), NewsActivity.class));

                break;
            case R.id.tv_search:
                startActivity(new Intent(getContext(), SearchActivity.class));

                break;
        }
    }
}
