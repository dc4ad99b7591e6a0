/*
 * Loads the banner and the project list from two requests held in one composite subscription. The
 * project list builds the parallel titles, TabHappyFragment pages and navigation entries once. A
 * scroll listener on the outer scroll view reports reaching the bottom to the page shown. Index i
 * of navigation, titles and fragments is pager page i, which selectTab relies on to turn a title
 * or id into a position. Both responses run on the main thread, and onDestroyView cancels them
 * before unbinding the views they touch.
 */
package com.android.qizx.education.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.android.qizx.education.activity.SetTingActivity;
import com.android.qizx.education.activity.VacationSearchActivity;
import com.android.qizx.education.adapter.MyPageAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.IdentityBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.CustomViewPager;
import com.android.qizx.education.widget.MyScrollView;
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
import rx.subscriptions.CompositeSubscription;

/**
 * The happy (study tour and camp) tab of MainActivity: a banner (Vacationad/wheel), and one
 * TabHappyFragment per project of Vacationad/navigation in a height-adjusting pager. The message
 * and settings icons open NewsActivity and SetTingActivity, the search field VacationSearchActivity.
 * Scrolling to the bottom asks the shown project for its next page.
 * MainActivity may ask for a tab by title or id through onStateHappys before the tabs exist; the
 * request is kept and applied once they are built.
 */
public class HappyFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.sv_scroll)
    MyScrollView svScroll;
    @BindView(R.id.iv_Messaged)
    ImageView ivMessaged;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.vacationSearch)
    TextView vacationSearch;
    Unbinder unbinder;
    /**
     * Cleared rather than unsubscribed in onDestroyView, so the same composite can take new
     * requests when the view is rebuilt.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private List<String> bannerList = new ArrayList<>();
    /**
     * Empty until a navigation response arrives; being non-empty is what marks the tabs as built.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * The list from the last navigation response, in the same order as titles and fragments.
     */
    private List<IdentityBean> navigation = new ArrayList<>();
    /**
     * Tab asked for by onStateHappys, by title or id; null once applied.
     */
    private String pendingTab;

    @Override
    public View getContentView(FrameLayout container) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_happy, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        ivMessaged.setOnClickListener(this);
        ivSet.setOnClickListener(this);
        vacationSearch.setOnClickListener(this);
    }

    @Override
    public void getData() {
        getBanner();
        // The tabs are built once; a reload keeps them.
        if (fragments.isEmpty()) {
            getNavigation();
        }
    }

    private void getBanner() {
        subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).wheel("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShopHeadBean.WheelBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<ShopHeadBean.WheelBean>> bean) {
                        super.onNext(bean);
                        // The banner check skips a response that arrives after the views are
                        // unbound.
                        if (bean.getCode() == 0 && banner != null) {
                            bannerList.clear();
                            if (bean.data != null) {
                                for (ShopHeadBean.WheelBean wheel : bean.data) {
                                    // Each picture path is appended to a fixed site address, so a
                                    // pic of /a.jpg becomes that address followed by /a.jpg.
                                    bannerList.add("http://www.school-portal.example" + wheel.getPic());
                                }
                            }
                            // An empty list leaves the banner as it was and does not start it.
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

    public void setBannerData(List<String> bannerDatas) {
        banner.setImages(bannerDatas)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Paths are the strings built in getBanner, so the cast holds.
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

    private void getNavigation() {
        subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).navigation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<IdentityBean>> bean) {
                        super.onNext(bean);
                        // Checking fragments again keeps a second response from adding the tabs
                        // twice when getData was repeated before the first response came back.
                        if (bean.getCode() == 0 && bean.data != null && viewpager != null && fragments.isEmpty()) {
                            addTabLayout(bean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void addTabLayout(List<IdentityBean> data) {
        // Kept so selectTab can map a title or id back to a pager position.
        navigation = data;
        for (IdentityBean item : data) {
            titles.add(item.getTitle());
            // The project id is the tab's type; "4" is the camp layout.
            fragments.add(TabHappyFragment.getInstance(item.getId()));
        }
        viewpager.setAdapter(new MyPageAdapter(getChildFragmentManager(), mContext, fragments, titles));
        // Keeping every page alive means no project page is destroyed when the user switches tabs;
        // ViewPager treats a limit below 1 as 1.
        viewpager.setOffscreenPageLimit(fragments.size());
        tablayout.setupWithViewPager(viewpager);
        // More than four projects scroll sideways instead of squeezing.
        tablayout.setTabMode(fragments.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        tablayout.addOnTabSelectedListener(this);
        // Installed only after the pages exist, so the current item always indexes into fragments,
        // all of which this loop created as TabHappyFragment.
        svScroll.setScrollViewListenner(new MyScrollView.ScrollViewListenner() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                View content = scrollView.getChildAt(0);
                // Fires only while scrolling down and once the bottom edge is reached: content
                // 2000 px high, a scroll view 800 px high and y 1200 give 2000 >= 2000. Every such
                // event calls onLoadMore.
                if (content != null && y > oldy && y + scrollView.getHeight() >= content.getHeight()) {
                    ((TabHappyFragment) fragments.get(viewpager.getCurrentItem())).onLoadMore();
                }
            }
        });
        // A request that arrived before the tabs existed is applied now.
        if (pendingTab != null) {
            selectTab(pendingTab);
        }
    }

    /**
     * Shows this tab and selects the project whose title or id is id (MainActivity passes a
     * title).
     */
    public void onStateHappys(String id) {
        pendingTab = id;
        // Before the tabs exist, or while the view is unbound, the request stays in pendingTab for
        // addTabLayout.
        if (!fragments.isEmpty() && viewpager != null) {
            selectTab(id);
        }
    }

    private void selectTab(String id) {
        for (int i = 0; i < navigation.size(); i++) {
            IdentityBean item = navigation.get(i);
            // The first entry whose title or id equals id wins; a null id or no match leaves the
            // page unchanged.
            if (id != null && (id.equals(item.getTitle()) || id.equals(item.getId()))) {
                viewpager.setCurrentItem(i);
                // The pager is resized at once for the chosen page, as onTabSelected does for
                // taps.
                viewpager.resetHeight(i);
                break;
            }
        }
        // Cleared whether or not a tab matched, so a stale request is never applied again.
        pendingTab = null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The pager sits in a scroll view and takes the height of the selected page.
        viewpager.resetHeight(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onClick(View v) {
        // Views other than these three are ignored.
        switch (v.getId()) {
            case R.id.iv_Messaged:
                startActivity(new Intent(getContext(), NewsActivity.class));
                break;
            case R.id.iv_set:
                startActivity(new Intent(getContext(), SetTingActivity.class));
                break;
            case R.id.vacationSearch:
                startActivity(new Intent(getContext(), VacationSearchActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled before unbinding, so no callback touches views that are about to
        // be nulled.
        subscriptions.clear();
        unbinder.unbind();
    }
}
