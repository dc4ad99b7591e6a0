/*
 * Shows the user's courses as three swipeable tabs. initView builds three fragments and three
 * titles in matching order and hands both lists to MyPageAdapter. It then links the TabLayout to
 * the ViewPager so that tapping a tab and swiping a page stay in step. getData loads nothing.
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
import com.android.qizx.education.fragment.CoursewaresFragment;
import com.android.qizx.education.fragment.LivesFragment;
import com.android.qizx.education.fragment.TranscribesFragment;
import com.qlzx.mylibrary.base.BaseActivity;

import java.util.ArrayList;

public class CourseActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout mytablayout;
    @BindView(R.id.viewpager)
    ViewPager mytabViewpager;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    MyPageAdapter pageAdapter;
    @Override
    public void initView() {
        // Binding has to run before any use of mytablayout or mytabViewpager, since those fields
        // are null until then.
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("我的课程");
        CoursewaresFragment coursewaresFragment = new CoursewaresFragment();
        LivesFragment livesFragment = new LivesFragment();
        TranscribesFragment transcribeFragment = new TranscribesFragment();
        // The order of these adds fixes the tab order, and it must match the title order below
        // index by index: 0 recorded lessons, 1 live, 2 courseware.
        fragmentList.add(transcribeFragment);
        fragmentList.add(livesFragment);
        fragmentList.add(coursewaresFragment);
        list_Title.add("录播课");
        list_Title.add("直播");
        list_Title.add("课件");
        pageAdapter = new MyPageAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        mytabViewpager.setAdapter(pageAdapter);
        // The limit equals the page count (3), so every fragment is kept alive once it has been
        // created instead of being rebuilt on each swipe.
        mytabViewpager.setOffscreenPageLimit(list_Title.size());
        mytablayout.setupWithViewPager(mytabViewpager);
        // The TabLayout's first child is the strip that holds the tabs. SHOW_DIVIDER_MIDDLE draws
        // the divider only between tabs, not at the ends.
        LinearLayout linearLayout = (LinearLayout) mytablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_course;
    }

    @Override
    public void getData() {

    }

}
