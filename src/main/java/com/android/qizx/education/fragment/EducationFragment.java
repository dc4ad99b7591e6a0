/*
 * Shows a banner of images from RemoteApi.advertising above a TabLayout and ViewPager with four
 * TabEducationFragment pages, plus buttons that open the messages, settings and search screens.
 * getData requires a logged-in user and then loads the banner and builds the tabs. The pager and
 * the scroll view share state through view tags. The pager's tag holds the list of page fragments,
 * and the scroll view's tag holds the selected tab's fragment, which onTabSelected updates.
 */
package com.android.qizx.education.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.EducationSearchActivity;
import com.android.qizx.education.activity.NewsActivity;
import com.android.qizx.education.activity.SetTingActivity;
import com.android.qizx.education.baseagain.AgainLogin;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.bean.login.UserModel;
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

public class EducationFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {


    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.sv_scroll)
    MyScrollView svScroll;
    Unbinder unbinder1;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_Messages)
    ImageView ivMessages;
    @BindView(R.id.education_Search)
    TextView educationSearch;
    @BindView(R.id.set)
    ImageView set;
    Unbinder unbinder;
    View view;
    public int anint;
    /**
     * Full image URLs for the banner, rebuilt from each successful reply.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Tab labels; their count is also the pager adapter's page count.
     */
    private ArrayList<String> titleList = new ArrayList<>();

    @Override
    public View getContentView(FrameLayout rootContainer) {
        view = LayoutInflater.from(mContext).inflate(R.layout.fragment_education, rootContainer, false);
        // Bound here so the click listeners below can be set as soon as the content view exists.
        unbinder = ButterKnife.bind(this, view);
        ivMessages.setOnClickListener(this);
        set.setOnClickListener(this);
        return view;
    }
    private void getBanner() {
        // Requests with the fixed argument "102"; the reply is handled on the main thread because
        // it updates the banner.
        HttpHelp.getInstance().create(RemoteApi.class).advertising("102")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ShopHeadBean.WheelBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<ShopHeadBean.WheelBean>> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            List<ShopHeadBean.WheelBean> data = bean.data;
                            // Cleared before filling so repeated calls don't stack images; a reply
                            // with no items leaves the current banner as it is.
                            bannerList.clear();
                            if (data != null) {
                                for (ShopHeadBean.WheelBean wheel : data) {
                                    // Each pic value is treated as a path and prefixed with a
                                    // fixed base address to form a URL Glide can load.
                                    bannerList.add("http://www.learning-portal.example" + wheel.getPic());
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


    public void setBannerData(final List<String> banner_datas) {
        banner.setImages(banner_datas)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Every path comes from banner_datas, a list of Strings, so this cast
                        // holds.
                        String img = (String) path;
                        GlideUtil.display(mContext, img, imageView);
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
    public void initView() {
        titleBar.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        educationSearch.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // Without a user, hands over to AgainLogin and skips both the banner request and the tab
        // setup.
        if (UserModel.getUser() == null) {
            AgainLogin.getAfainLogin(getContext());
            return;
        }
        getBanner();
        addTabLayout();
    }


    private void addTabLayout() {
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        titleList.add("最新推荐");
        titleList.add("录播课");
        titleList.add("直播课");
        titleList.add("课件");
        // The arrays are read by tab index: tab i gets type[i], isSetMeal[i] and isSetMeal[i + 4].
        // For example, tab 1 gets 3, 3 and 6, and tab 3 gets 2, 2 and 5. So each title needs an
        // entry, and four titles reach isSetMeal index 7.
        int[] type = new int[]{4, 3, 1, 2};
        int[] isSetMeal = new int[]{0, 3, 1, 2, 0, 6, 4, 5};
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            fragments.add(TabEducationFragment.getInstance(String.valueOf(i), type[i], isSetMeal[i],  isSetMeal[i + 4]));
            if (i == 0) {
                getBanner();
                // Tab 0 shows first, so its fragment is the scroll view's tag before any tab is
                // selected.
                svScroll.setTag(fragments.get(i));
            }
        }
        FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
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

            // This empty override stops the adapter from removing a page's fragment when the page
            // leaves the retained range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        //绑定
        viewpager.setAdapter(mAdapter);
        //预加载
        viewpager.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per page and labels each tab from getPageTitle.
        tablayout.setupWithViewPager(viewpager);
        tablayout.addOnTabSelectedListener(this);

        // onTabSelected reads this list back by tab position.
        viewpager.setTag(fragments);
        svScroll.setScrollViewListenner(new MyScrollView.ScrollViewListenner() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                for (int i = 0; i < svScroll.getChildCount(); i++) {
                    int height = svScroll.getChildAt(i).getHeight();
                }
                int scrollY = svScroll.getScrollY();
                int height = svScroll.getHeight();
                int paddingTop = svScroll.getPaddingTop();
                int paddingBottom = svScroll.getPaddingBottom();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passes the new position to the pager first, then tags the scroll view with that tab's
        // fragment from the list in the pager's tag; selecting tab 2 tags svScroll with
        // fragments.get(2).
        viewpager.resetHeight(tab.getPosition());
        svScroll.setTag(((List) viewpager.getTag()).get(tab.getPosition()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // ivMessages and set get this listener in getContentView and educationSearch gets it in
        // initView; each id opens one activity.
        switch (v.getId()) {
            case R.id.iv_Messages:
                startActivity(new Intent(getContext(), NewsActivity.class));
                break;
            case R.id.set:
                startActivity(new Intent(getContext(), SetTingActivity.class));
                break;
            case R.id.education_Search:
                startActivity(new Intent(getContext(), EducationSearchActivity.class));
                break;
        }
    }

    private void getparticularsData() {


    }

}
