/*
 * Shows two tabs over a ViewPager, each holding an ExpertApplyNoLiveFragment; the first is created
 * with "1" and the second with null. initView builds the titles and pages and links the TabLayout
 * to the pager, whose adapter serves them by position. getData and the tab callbacks do nothing.
 */
package com.android.qizx.education.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.fragment.ExpertApplyNoLiveFragment;
import com.qlzx.mylibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ExpertApplyActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_view)
    TabLayout tabView;
    @BindView(R.id.vp_view)
    ViewPager vpView;

    /**
     * Page titles by position. The adapter takes its page count from this list, so it must match
     * the fragment list in length and order.
     */
    List<String> tabList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_expert_apply;
    }
    

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("专家申请");

        tabList.add("开通直播");
        tabList.add("不开通直播");

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(ExpertApplyNoLiveFragment.getFragmentInstance("1"));
        fragments.add(ExpertApplyNoLiveFragment.getFragmentInstance(null));

        FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {

                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabList.get(position);
            }

        };


        // With two pages, the offscreen limit set below keeps both fragments alive, so switching
        // tabs does not recreate them.
        vpView.setAdapter(mAdapter);
        // 设置缓存多少帧
        vpView.setOffscreenPageLimit(tabList.size());
        // setupWithViewPager creates one tab per page and takes each label from getPageTitle.
        tabView.setupWithViewPager(vpView);
        tabView.addOnTabSelectedListener(this);
    }

    @Override
    public void getData() {

    }



    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
