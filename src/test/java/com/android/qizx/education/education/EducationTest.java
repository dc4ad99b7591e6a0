package com.android.qizx.education.education;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.AttentionDetailsActivity;
import com.android.qizx.education.activity.CourseActivity;
import com.android.qizx.education.activity.CourseDetailActivity;
import com.android.qizx.education.activity.EducationSearchActivity;
import com.android.qizx.education.activity.ImmediatelyActivity;
import com.android.qizx.education.activity.LiveNativeActivity;
import com.android.qizx.education.activity.MainActivity;
import com.android.qizx.education.activity.NewsActivity;
import com.android.qizx.education.activity.SetTingActivity;
import com.android.qizx.education.activity.ShopDetailActivity;
import com.android.qizx.education.bean.LiveStreamingBean;
import com.android.qizx.education.bean.login.EducationSearchBean;
import com.android.qizx.education.demo.activity.LoginJumpActivity;
import com.android.qizx.education.fragment.EducationFragment;
import com.android.qizx.education.fragment.TabEducationFragment;
import com.qlzx.mylibrary.base.RecyclerViewAdapter;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The education tab, course search, details and purchase, the user's courses, live
 * classes, favourites and followed experts, through the app's screens against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        System.setProperty("qizx.liveLoginUrl", server.baseUrl() + "live/mobile/login_v2.php");
        Host.logIn();
    }

    @Test
    public void educationTabListsCoursesAndOpensThem() {
        Activity main = tab(R.id.rb_education);
        EducationFragment education = fragment(((FragmentActivity) main).getSupportFragmentManager(), EducationFragment.class);
        // the tab's banner shows its two pictures
        Banner banner = education.getView().findViewById(R.id.banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // 最新推荐 lists the recommended courses; an item opens its details
        RecyclerView hot = tabView(education, "0").findViewById(R.id.re_hot);
        assertEquals(5, hot.getAdapter().getItemCount());
        click(hot, 0);
        assertEquals("1", started(main, CourseDetailActivity.class).getStringExtra("courseID"));
        // 直播课: a live item opens the live class
        click(tabView(education, "2").findViewById(R.id.re_hot), 0);
        assertEquals("21", started(main, LiveNativeActivity.class).getStringExtra("course_id"));
        // 录播课: the filter panel narrows the courses to the chosen subject
        View recorded = tabView(education, "1");
        recorded.findViewById(R.id.screen).performClick();
        RecyclerView subjects = recorded.findViewById(R.id.type2);
        click(subjects, 3);
        Host.settle();
        RecyclerView found = recorded.findViewById(R.id.re_hoy);
        @SuppressWarnings("unchecked")
        RecyclerViewAdapter<LiveStreamingBean> results = (RecyclerViewAdapter<LiveStreamingBean>) found.getAdapter();
        assertEquals(3, results.getItemCount());
        for (LiveStreamingBean course : results.getData()) assertTrue(course.getTitle().contains("物理"));
        click(found, 0);
        assertEquals("5", started(main, CourseDetailActivity.class).getStringExtra("courseID"));
        // message and settings icons
        main.findViewById(R.id.iv_Messages).performClick();
        started(main, NewsActivity.class);
        main.findViewById(R.id.set).performClick();
        started(main, SetTingActivity.class);
        // recreated by the system (a rotation, or a return after the app was killed), a tab shows its courses again
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, Host.launcher()).setup();
        screen.get().findViewById(R.id.rb_education).performClick();
        Host.settle();
        screen.recreate();
        Host.settle();
        EducationFragment restored = fragment(screen.get().getSupportFragmentManager(), EducationFragment.class);
        assertEquals(5, ((RecyclerView) tabView(restored, "0").findViewById(R.id.re_hot)).getAdapter().getItemCount());
    }

    @Test
    public void courseSearchFiltersByKeywordKeepsAndClearsHistory() {
        Activity main = tab(R.id.rb_education);
        main.findViewById(R.id.education_Search).performClick();
        Activity search = Host.next(main);
        assertTrue(search instanceof EducationSearchActivity);
        assertEquals(View.GONE, search.findViewById(R.id.ll_hots).getVisibility());
        // an empty keyword is refused before any request
        enter(search, "");
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        enter(search, "英语");
        RecyclerView results = search.findViewById(R.id.search_goodsSearch);
        @SuppressWarnings("unchecked")
        RecyclerViewAdapter<EducationSearchBean.DataBean> found = (RecyclerViewAdapter<EducationSearchBean.DataBean>) results.getAdapter();
        assertEquals(4, found.getItemCount());
        for (EducationSearchBean.DataBean course : found.getData()) assertTrue(course.getTitle().contains("英语"));
        click(results, 1);
        assertEquals("3", started(search, CourseDetailActivity.class).getStringExtra("courseID"));
        // the next visit lists the keyword in the history; clearing empties it
        search = Host.start(new Intent(main, EducationSearchActivity.class));
        RecyclerView history = search.findViewById(R.id.search);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_hots).getVisibility());
        search.findViewById(R.id.fns).performClick();
        Host.settle();
        assertEquals(0, history.getAdapter().getItemCount());
        search = Host.start(new Intent(main, EducationSearchActivity.class));
        assertEquals(View.GONE, search.findViewById(R.id.ll_hots).getVisibility());
    }

    @Test
    public void courseDetailShowsSharesAndGoesOnToPayment() {
        Activity main = tab(R.id.rb_education);
        Activity detail = Host.start(new Intent(main, CourseDetailActivity.class).putExtra("courseID", "1"));
        assertEquals("小学数学思维训练", text(detail, R.id.tv_name));
        assertEquals("王立", text(detail, R.id.tv_author));
        assertEquals("30.0元", text(detail, R.id.tv_total));
        WebView web = detail.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:" + server.getListeningPort() + "/page/course1", Shadows.shadowOf(web).getLastLoadedUrl());
        detail.findViewById(R.id.plain).performClick();
        Host.settle();
        Intent chooser = Shadows.shadowOf(detail).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Shadows.shadowOf(web).getLastLoadedUrl(), share.getStringExtra(Intent.EXTRA_TEXT));
        // a course priced in yuan is paid on the payment screen
        detail.findViewById(R.id.tv_purchase).performClick();
        Host.settle();
        Activity pay = Host.next(detail);
        assertTrue(pay instanceof ImmediatelyActivity);
        assertEquals("30", pay.getIntent().getStringExtra("MONY"));
        assertEquals(5, pay.getIntent().getIntExtra("type", 0));
        assertEquals(1, pay.getIntent().getIntExtra("attached_id", 0));
        payFromBalance(pay);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // the paid course is listed under 录播课 in 我的课程, and can't be bought again
        Activity courses = myPage(main, R.id.ln_course);
        assertTrue(texts(pageOf(courses, 0)).contains("小学数学思维训练"));
        payFromBalance(Host.start(pay.getIntent()));
        assertEquals("已购买该课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lessonBoughtWithVouchersAppearsInMyCoursesOnlyOnce() throws Exception {
        Activity main = tab(R.id.rb_education);
        Activity detail = Host.start(new Intent(main, CourseDetailActivity.class).putExtra("courseID", "2"));
        RecyclerView lessons = detail.findViewById(R.id.rv_list);
        assertEquals(2, lessons.getAdapter().getItemCount());
        Host.row(lessons, 0).findViewById(R.id.iv_check).performClick();
        assertEquals("10.0课件券", text(detail, R.id.tv_total));
        detail.findViewById(R.id.tv_purchase).performClick();
        Host.settle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // bought once: the same lesson again is refused
        detail.findViewById(R.id.tv_purchase).performClick();
        Host.settle();
        assertEquals("已购买该课程", ShadowToast.getTextOfLatestToast());
        // 我的课程 lists it under 课件
        Activity courses = myPage(main, R.id.ln_course);
        assertTrue(courses instanceof CourseActivity);
        assertEquals("课件", ((android.support.design.widget.TabLayout) courses.findViewById(R.id.tablayout)).getTabAt(2).getText());
        assertTrue(texts(pageOf(courses, 2)).contains("英语阅读第一讲"));
        // left while its lists load, the screen gets no late reply
        assertEquals(0, Host.leftWhileLoading(courses.getIntent(), screen -> { }));
    }

    @Test
    public void liveClassLogsInToTheLivePlatformAndOpensTheRoom() {
        Activity main = tab(R.id.rb_education);
        EducationFragment education = fragment(((FragmentActivity) main).getSupportFragmentManager(), EducationFragment.class);
        // the tab's banner shows its two pictures
        Banner banner = education.getView().findViewById(R.id.banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        click(tabView(education, "2").findViewById(R.id.re_hot), 0);
        Activity live = Host.next(main);
        assertTrue(live instanceof LiveNativeActivity);
        Intent room = awaitStart(live);
        assertTrue(live.isFinishing());
        Activity jump = Host.start(room);
        assertTrue(jump instanceof LoginJumpActivity);
        assertEquals("小学数学直播课", text(jump, R.id.tv_title));
        FrameLayout video = jump.findViewById(R.id.fl_video);
        assertEquals(1, video.getChildCount());
        assertEquals("停止", ShadowToast.getTextOfLatestToast());
        // a recommended class opens as a playback; one started as live logs in as live
        assertEquals(LiveNativeActivity.PLAYBACK_TYPE, room.getIntExtra("type", 0));
        live = Host.start(new Intent(main, LiveNativeActivity.class).putExtra("course_id", "21").putExtra("type", LiveNativeActivity.LIVE_TYPE));
        assertEquals(LiveNativeActivity.LIVE_TYPE, awaitStart(live).getIntExtra("type", 0));
    }

    @Test
    public void favouritesListWhatWasCollectedAndUncollectingRemovesIt() throws Exception {
        Activity main = tab(R.id.rb_education);
        Activity collect = myPage(main, R.id.ln_collect);
        assertTrue(texts(pageOf(collect, 1)).contains("小学数学思维训练"));
        assertTrue(texts(pageOf(collect, 2)).contains("中考英语冲刺直播"));
        assertTrue(texts(pageOf(collect, 3)).contains("初中英语阅读课件包"));
        assertFalse(texts(pageOf(collect, 0)).contains("学生文具套装"));
        // a favourite live class or courseware opens its course, also after a load-more
        assertEquals("22", openAfterLoadMore(collect, 2, CourseDetailActivity.class).getStringExtra("courseID"));
        assertEquals("2", openAfterLoadMore(collect, 3, CourseDetailActivity.class).getStringExtra("courseID"));
        // collected on the goods page: listed under 商品; collected again (un-collected): gone
        Activity goods = Host.start(new Intent(main, ShopDetailActivity.class).putExtra("shopdetailgoodid", "201"));
        goods.findViewById(R.id.ll_collect).performClick();
        Host.settle();
        collect = myPage(main, R.id.ln_collect);
        assertTrue(texts(pageOf(collect, 0)).contains("学生文具套装"));
        assertEquals("201", openAfterLoadMore(collect, 0, ShopDetailActivity.class).getStringExtra("shopdetailgoodid"));
        goods.findViewById(R.id.ll_collect).performClick();
        Host.settle();
        assertFalse(texts(pageOf(myPage(main, R.id.ln_collect), 0)).contains("学生文具套装"));
        // left while its lists load, the screen gets no late reply
        assertEquals(0, Host.leftWhileLoading(collect.getIntent(), screen -> { }));
    }

    @Test
    public void followedExpertsChangeWithFollowAndUnfollow() {
        Activity main = tab(R.id.rb_education);
        Activity attention = myPage(main, R.id.tv_attention);
        RecyclerView experts = attention.findViewById(R.id.re_view1);
        assertEquals(1, experts.getAdapter().getItemCount());
        click(experts, 0);
        Activity expert = Host.next(attention);
        assertTrue(expert instanceof AttentionDetailsActivity);
        assertEquals("王立", text(expert, R.id.tv_names));
        assertEquals("已关注", text(expert, R.id.tv_attention));
        assertEquals("13", text(expert, R.id.tv_fans));
        // each tab's title names the page under it
        ViewPager tabs = expert.findViewById(R.id.viewpager);
        assertEquals("课程介绍", tabs.getAdapter().getPageTitle(0));
        assertTrue(texts(page(tabs, 0)).contains("主讲《德育综合实践课件》《小学数学思维训练》。"));
        assertEquals("专家简介", tabs.getAdapter().getPageTitle(1));
        assertTrue(texts(page(tabs, 1)).contains("从事德育研究二十年。"));
        assertEquals(2, ((RecyclerView) expert.findViewById(R.id.rl_view)).getAdapter().getItemCount());
        expert.findViewById(R.id.im_megs).performClick();
        started(expert, NewsActivity.class);
        // unfollowing empties the list; following again brings the expert back
        expert.findViewById(R.id.tv_attention).performClick();
        Host.settle();
        assertEquals("+关注", text(expert, R.id.tv_attention));
        assertEquals(0, ((RecyclerView) myPage(main, R.id.tv_attention).findViewById(R.id.re_view1)).getAdapter().getItemCount());
        expert.findViewById(R.id.tv_attention).performClick();
        Host.settle();
        assertEquals("已关注", text(expert, R.id.tv_attention));
        assertEquals(1, ((RecyclerView) myPage(main, R.id.tv_attention).findViewById(R.id.re_view1)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** Pays on the payment screen from the balance with the seeded user's pay password. */
    private static void payFromBalance(Activity pay) {
        pay.findViewById(R.id.ln_Wal).performClick();
        pay.findViewById(R.id.but_invoice).performClick();
        Host.settle();
        View keypad = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (char key : "654321".toCharArray()) keypad.findViewWithTag(String.valueOf(key)).performClick();
        Host.settle();
    }

    /** The main screen, logged in, with the bottom tab chosen. */
    private static Activity tab(int id) {
        Activity main = Host.follow(Host.launcher());
        main.findViewById(id).performClick();
        Host.settle();
        return main;
    }

    /** Opens a row of the 我的 tab and returns the screen it starts. */
    private static Activity myPage(Activity main, int row) {
        main.findViewById(R.id.rb_my).performClick();
        Host.settle();
        main.findViewById(row).performClick();
        return Host.next(main);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of the education tab's page with the given index. */
    private static View tabView(EducationFragment education, String index) {
        for (Fragment f : education.getChildFragmentManager().getFragments()) {
            if (f instanceof TabEducationFragment && index.equals(f.getArguments().getString("type"))) return f.getView();
        }
        throw new AssertionError("no tab " + index);
    }

    /** The view of the pager page at the position of a screen with tabs. */
    private static View pageOf(Activity activity, int position) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The view of the page at the position of a pager whose pages are kept as state. */
    private static View page(ViewPager pager, int position) {
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static void click(RecyclerView list, int position) {
        Host.row(list, position).performClick();
        Host.settle();
    }

    /** Pulls the page's list up past its end, then taps its first row, which must start the type. */
    private static Intent openAfterLoadMore(Activity activity, int page, Class<?> type) {
        View refresh = pageOf(activity, page).findViewById(R.id.refresh);
        Host.pullUp(refresh);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        click((RecyclerView) refresh.findViewById(R.id.can_content_view), 0);
        return started(activity, type);
    }

    /** The intent of the activity that the screen started last, which must be of the type. */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Types the keyword into the search field and presses the soft keyboard's search key, which
     * reaches the screen as an Enter from the editor.
     */
    private static void enter(Activity activity, String keyword) {
        EditText field = activity.findViewById(R.id.search_EditText);
        field.requestFocus();
        field.setText(keyword);
        int flags = KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE | KeyEvent.FLAG_EDITOR_ACTION;
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.dispatchKeyEvent(new KeyEvent(0, 0, action, KeyEvent.KEYCODE_ENTER, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, flags));
        }
        Host.settle();
    }

    /** Waits for a request that runs on its own thread (the live login) to start the next screen. */
    private static Intent awaitStart(Activity from) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Host.settle();
            Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
            if (intent != null) return intent;
            if (System.currentTimeMillis() > end) throw new AssertionError("nothing started");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts in the view and its children. */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
