/*
 * Shows the user's collections as four tabs, each backed by a fragment in a ViewPager. initView
 * builds the fragment list and the title list in matching order and hands both to MyPageAdapter.
 * It then links the TabLayout to the pager and adds dividers between the tab views. getData is
 * empty, so each fragment supplies its own content.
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
import com.android.qizx.education.fragment.CommodityFragment;
import com.android.qizx.education.fragment.CoursewareFragment;
import com.android.qizx.education.fragment.LiveFragment;
import com.android.qizx.education.fragment.TranscribeFragment;
import com.qlzx.mylibrary.base.BaseActivity;

import java.util.ArrayList;

/**
 * Function:我的收藏
 */

public class CollectActivity extends BaseActivity {


    /**
     * Index i of fragmentList pairs with index i of title. The order of the add calls below, not
     * the order of construction, decides tab order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private ArrayList<String> title = new ArrayList<>();
    @BindView(R.id.tablayout)
    TabLayout mytablayout;
    @BindView(R.id.viewpager)
    ViewPager mytabViewpager;

    MyPageAdapter pageAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("我的收藏");

        CommodityFragment commodityFragment = new CommodityFragment();
        CoursewareFragment coursewareFragment = new CoursewareFragment();
        LiveFragment liveFragment = new LiveFragment();
        TranscribeFragment transcribeFragment = new TranscribeFragment();

        fragmentList.add(commodityFragment);
        fragmentList.add(transcribeFragment);
        fragmentList.add(liveFragment);
        fragmentList.add(coursewareFragment);
        title.add("商品");
        title.add("录播课");
        title.add("直播课");
        title.add("课件");
        pageAdapter = new MyPageAdapter(getSupportFragmentManager(), this, fragmentList, title);

        mytabViewpager.setAdapter(pageAdapter);
        // The limit equals the tab count, which is 4, so every fragment stays alive off screen and
        // is not recreated when switching tabs.
        mytabViewpager.setOffscreenPageLimit(title.size());
        mytablayout.setupWithViewPager(mytabViewpager);

        // The TabLayout's first child is taken to be the LinearLayout strip holding the tab views,
        // and the divider settings apply to that strip.
        LinearLayout linearLayout= (LinearLayout) mytablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//设置分割线的位置
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.layout_divider_vertical));//加载自定义分割线的drawable
    }

    @Override
    public void getData() {

    }
}
