/*
 * Builds an expert-team screen: a banner of advertising images sits above tabs backed by a view
 * pager, all inside a scroll view. getData starts two independent RxJava requests whose results
 * arrive on the main thread. The banner result fills bannerList and starts the banner. The team
 * result creates one tab title and one TeamDetailsListFragment per entry. The fragment list is
 * stored as the pager's tag and the selected fragment as the scroll view's tag, so the tab
 * listener and the scroll listener share state through view tags. Reaching the bottom of the
 * scroll view asks the selected fragment to load more, and the starting tab comes from the "ID"
 * intent extra.
 */
package com.android.qizx.education.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.BigTeamExpertsBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.bean.TeamExpertsBean;
import com.android.qizx.education.fragment.TeamDetailsListFragment;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.CustomViewPager;
import com.android.qizx.education.widget.MyScrollView;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamDetailsListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * Holds the binding created in initView so onDestroy can clear the bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.sv_scroll)
    MyScrollView svScroll;
    /**
     * Absolute image URLs for the banner, rebuilt from scratch on each successful banner response.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * One title per team entry, in server order; index i here matches fragment i and tab i.
     */
    private ArrayList<String> titleList = new ArrayList<>();


    @Override
    public void initView() {
        // Fills the @BindView fields; both network callbacks dereference them, so binding has to
        // happen before any response arrives.
        unbinder = ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("专家团队");
    }


    @Override
    public void getData() {
        // The two requests run in parallel and may complete in either order; neither depends on
        // the other.
        getBanner();
        getTeamData();

    }


    private void getBanner() {
        // Runs the request on the IO scheduler and delivers to the main thread, because the
        // callback touches views.
        HttpHelp.getInstance().create(RemoteApi.class)
                .advertising("103")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShopHeadBean.WheelBean>>>(context, null) {
                    @Override
                    public void onNext(BaseBean<List<ShopHeadBean.WheelBean>> result) {
                        super.onNext(result);
                        // Only code 0 is handled; any other code leaves the banner unchanged with
                        // no message.
                        if (result.getCode() == 0) {
                            List<ShopHeadBean.WheelBean> wheelBeanList = result.data;
                            // Clearing first makes a repeated response replace the URLs instead of
                            // appending to them.
                            bannerList.clear();
                            if (wheelBeanList != null) {
                                for (ShopHeadBean.WheelBean wheel : wheelBeanList) {
                                    // Each relative pic path gets a fixed host prefix; a pic of
                                    // "/a.jpg" becomes the host followed by "/a.jpg".
                                    String url = "http://www.school-portal.example" + wheel.getPic();
                                    bannerList.add(url);
                                }
                            }
                            // With a null or empty list the banner is never configured or started.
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
     * Gives the banner its URL list, a Glide-based image loader and a click listener with an empty
     * body, then starts it.
     */
    public void setBannerData(List<String> banner_datas) {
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

    /**
     * Loads the team list and, when it is non-empty, builds the fragments, the pager adapter, the
     * tab bindings and the bottom-of-scroll listener from it.
     */
    private void getTeamData() {
        HttpHelp.getInstance().create(RemoteApi.class)
                .teamExperts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<BigTeamExpertsBean>>(context, null) {
                    @Override
                    public void onNext(BaseBean<BigTeamExpertsBean> result) {
                        super.onNext(result);
                        if (result.getCode() == 0) {
                            final List<TeamExpertsBean> list = result.data.getList();
                            // An empty list leaves the pager and the tabs with no adapter at all.
                            if(list.size()!=0){
                                for (TeamExpertsBean bean : list) {
                                    titleList.add(bean.getTitle());
                                }
                                final ArrayList<Fragment> fragments = new ArrayList<>();
                                // Fragment i is created with the id of list entry i, so fragment,
                                // title and tab share one index.
                                for (int i = 0; i < titleList.size(); i++) {
                                    fragments.add(TeamDetailsListFragment.getInstance(list.get(i).getId()));
                                }
                                // getItem hands back the prebuilt instance for a position instead
                                // of creating a new fragment.
                                FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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

                                    // The empty body skips the superclass logic that removes a
                                    // page's fragment and saves its state, so created pages stay
                                    // attached.
                                    @Override
                                    public void destroyItem(ViewGroup container, int position, Object object) {
                                    }
                                };
                                //给ViewPager设置适配器
                                viewpager.setAdapter(mAdapter);
                                // A limit equal to the page count keeps every page alive; for
                                // example, four teams give a limit of 4.
                                viewpager.setOffscreenPageLimit(fragments.size());
                                //将TabLayout和ViewPager关联起来
                                tablayout.setupWithViewPager(viewpager);
                                //监听标签切换
                                tablayout.addOnTabSelectedListener(TeamDetailsListActivity.this);

                                // Stores the fragment list on the pager so onTabSelected can turn
                                // a tab position into its fragment.
                                viewpager.setTag(fragments);

                                svScroll.setScrollViewListenner(new MyScrollView.ScrollViewListenner() {
                                    @Override
                                    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                                        //判断是否滑到底部了
                                        int height = 0;
                                        // Summing the heights of the children gives the total
                                        // height of the scrolled content.
                                        for (int i = 0; i < svScroll.getChildCount(); i++) {
                                            View view = svScroll.getChildAt(i);
                                            height = height + view.getHeight();
                                        }
                                        // Fires only on exact equality of content height with
                                        // scrollY plus visible height minus vertical padding. For
                                        // example, content 2000, height 800 and no padding trigger
                                        // at scrollY 1200.
                                        if ((height ==
                                                svScroll.getScrollY() + svScroll.getHeight() - svScroll.getPaddingTop() - svScroll.getPaddingBottom())) {
                                            // Holds the fragment that onTabSelected stored; it is
                                            // null until a tab has been selected.
                                            TeamDetailsListFragment fragmentCurrent = (TeamDetailsListFragment) svScroll.getTag();
                                            if (fragmentCurrent != null) {
                                                fragmentCurrent.onLoadMore();
                                            }

                                        }
                                    }
                                });
                                // Reads the starting tab index from the "ID" extra, defaulting to
                                // 0.
                                int select = getIntent().getIntExtra("ID", 0);
                                Log.e("专家团队",select+"");
                                // ViewPager clamps an out-of-range index into 0..count-1, so
                                // reading currentItem back below gives the position actually
                                // shown.
                                viewpager.setCurrentItem(select);
                                TabLayout.Tab currentTab = tablayout.getTabAt(viewpager.getCurrentItem());
                                if (currentTab != null) {
                                    // Called by hand so the pager height and the scroll view's
                                    // fragment tag are set for the starting tab even if no
                                    // selection event fires.
                                    onTabSelected(currentTab);
                                }
                            }

                        } else {
                            // On a non-zero code the server's message is shown as a toast.
                            ToastUtil.showToast(context, result.message);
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
        // Nulls every bound view field through the binding object.
        unbinder.unbind();
    }


    @Override
    public int getContentView() {
        // The layout must contain the banner, tablayout, viewpager and sv_scroll ids, because the
        // binding requires each one.
        return R.layout.activity_team_details;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager and the scroll view in step with the chosen tab. The position goes to
        // resetHeight, and the scroll view's tag becomes the fragment at the same index in the
        // list stored on the pager. The bottom-of-scroll check later calls onLoadMore on that
        // fragment.
        viewpager.resetHeight(tab.getPosition());
        svScroll.setTag(((List) viewpager.getTag()).get(tab.getPosition()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
