/*
 * Shows an order list screen with five tabs, one fragment per order state, in a ViewPager.
 * initView fills an index-aligned list of fragments and a list of tab titles, hands both to
 * MyPageAdapter, and binds the TabLayout to the pager. It also draws dividers between the tabs.
 */
package com.android.qizx.education.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.MyPageAdapter;
import com.android.qizx.education.fragment.AccomplishFragment;
import com.android.qizx.education.fragment.AllFragment;
import com.android.qizx.education.fragment.DeliverFragment;
import com.android.qizx.education.fragment.ObligationFragment;
import com.android.qizx.education.fragment.TakeFragment;
import com.qlzx.mylibrary.base.BaseActivity;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout mytablayout;    //选项卡
    @BindView(R.id.viewpager)
    ViewPager mytabViewpager;   //与选项卡绑定的ViewPager

    /**
     * Entry i of this list is the page for title i of list_Title, so both lists must be filled in
     * the same order and to the same length.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();   //创建用于装载Fragment的列表
    private ArrayList<String> list_Title = new ArrayList<>();   //创建用于装载标题的列表
    MyPageAdapter pageAdapter;    //声明自定义的适配器

    @Override
    public int getContentView() {
        return R.layout.activity_order;
    }
    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("我的订单");
        //实例化要填充到ViewPage的Fragment
        AllFragment tabFragment1 = new AllFragment();
        ObligationFragment tabFragment2 = new ObligationFragment();
        DeliverFragment tabFragment3 = new DeliverFragment();
        TakeFragment tabFragment4 = new TakeFragment();
        AccomplishFragment tabFragment5 = new AccomplishFragment();

        fragmentList.add(tabFragment1); //向Fragment列表填充
        fragmentList.add(tabFragment2);
        fragmentList.add(tabFragment3);
        fragmentList.add(tabFragment4);
        fragmentList.add(tabFragment5);

        list_Title.add("全部");   //向标题列表填充
        list_Title.add("待付款");
        list_Title.add("待发货");
        list_Title.add("待收货");
        list_Title.add("已完成");
        //实例化自定义的ViewPage适配器对象
        pageAdapter = new MyPageAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        //将ViewPage适配器绑定到ViewPage上
        mytabViewpager.setAdapter(pageAdapter);
        // With five titles the limit is 5, which is at least the number of other pages, so every
        // tab is created up front and kept alive.
        mytabViewpager.setOffscreenPageLimit(list_Title.size());    //默认预加载全部的界面
        // Must follow setAdapter, since the tabs are built from the adapter that is already
        // attached.
        mytablayout.setupWithViewPager(mytabViewpager);     //将TabLayout和ViewPage绑定

        // Takes the TabLayout's first child as the strip holding the tab views; the cast assumes
        // that child is a LinearLayout.
        LinearLayout tabStrip = (LinearLayout)mytablayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this,
                R.drawable.layout_divider_vertical));
    }


}
