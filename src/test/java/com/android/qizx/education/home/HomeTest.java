/*
 * Drives the app's home tab end to end under Robolectric. Before each test, startLoggedIn logs in
 * and opens the home screen from the launcher as main. Each test then taps views through
 * performClick, performItemClick or raw MotionEvents, picks up the screen each tap opens with
 * Host.next, and checks list sizes, toasts, extras and the URLs loaded into WebViews. Expected
 * page URLs are built from the server's base URL, and one test stops that server to check how a
 * load fails. The private helpers at the end wrap the repeated steps of finding, clicking, filling
 * and tapping.
 */
package com.android.qizx.education.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.EducationPresenceActivity;
import com.android.qizx.education.activity.EducationPresenceDetailsActivity;
import com.android.qizx.education.activity.ExpertApplyActivity;
import com.android.qizx.education.activity.ExpertTeamDetailsActivity;
import com.android.qizx.education.activity.InforMationDetailsActivity;
import com.android.qizx.education.activity.MoreInforMationActivity;
import com.android.qizx.education.activity.NewsActivity;
import com.android.qizx.education.activity.OrganizationActivity;
import com.android.qizx.education.activity.OrganizationDetailsActivity;
import com.android.qizx.education.activity.SetTingActivity;
import com.android.qizx.education.activity.ShopDetailActivity;
import com.android.qizx.education.activity.SignUpActivity;
import com.android.qizx.education.activity.TeamDetailsListActivity;
import com.android.qizx.education.activity.TrainActivity;
import com.android.qizx.education.activity.TrainDetaiActivity;
import com.android.qizx.education.activity.VacationActivity;
import com.android.qizx.education.activity.WebActivity;
import com.android.qizx.education.activity.WisdomDetails2Activity;
import com.android.qizx.education.activity.WisdomDetailsActivity;
import com.android.qizx.education.activity.WsdomListActivity;
import com.android.qizx.education.bean.ShopGoodBean;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home tab and the screens it opens, run as the seeded user, logged in, from the launcher
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    // the entries of the home grid, in the order it shows them
    private static final int TRAINING = 2;
    /**
     * openFromGrid passes each value as both the position and the row id to performItemClick on
     * gv_vacation. Grid positions 0, 1 and 4 are not used by these tests.
     */
    private static final int WISDOM = 3;
    private static final int PRESENCE = 5;
    private static final int ORGANIZATIONS = 6;
    private static final int NEWS = 7;

    /**
     * Set before each test. Tests read baseUrl() from it to build expected page URLs, and the
     * training test calls stop() on it.
     */
    private StandInServer server;
    /**
     * The home screen that every home-page lookup, openFromGrid, blockList and opened() work
     * against.
     */
    private Activity main;

    @Before
    public void startLoggedIn() throws Exception {
        server = Host.server();
        // Login comes before the launcher is followed, so the home screen is created only after
        // Host.logIn has run.
        Host.logIn();
        main = Host.follow(Host.launcher());
    }

    @Test
    public void homeFeedShowsItsBlocksAndItsIconsOpenTheirScreens() {
        // Checked before any click: a null latest toast means opening the home screen showed no
        // toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        Banner banner = main.findViewById(R.id.banner);
        // The banner's first child is taken as its ViewPager, and the test expects its adapter to
        // report 2 pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("北京市", text(main, R.id.tv_location));
        assertEquals("26℃", text(main, R.id.tv_temperature));
        assertEquals("晴", text(main, R.id.tv_weather));
        // the news list of the page itself (the blocks above hold lists of that id too)
        ViewGroup page = (ViewGroup) main.findViewById(R.id.tv_shop_more).getParent().getParent();
        // child() looks only at the direct children of page. A plain findViewById searches depth
        // first and could return one of the blocks' nested rv_information lists instead.
        assertEquals(3, ((RecyclerView) child(page, R.id.rv_information)).getAdapter().getItemCount());
        AdapterView<?> goods = main.findViewById(R.id.gv_shop);
        assertTrue(goods.getCount() > 0);
        // A null view with position 0 and id 0 is enough for the grid's item listener to open the
        // first goods entry.
        goods.performItemClick(null, 0, 0);
        // opened() takes the next intent started from main and consumes it. Each later opened()
        // call therefore sees only the intent from the click just before it.
        Intent opened = opened();
        assertEquals(ShopDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen must receive, under "shopdetailgoodid", the id of the bean shown at
        // position 0.
        assertEquals(((ShopGoodBean.ListBean) goods.getItemAtPosition(0)).getId(), opened.getStringExtra("shopdetailgoodid"));

        main.findViewById(R.id.iv_message).performClick();
        assertEquals(NewsActivity.class.getName(), opened().getComponent().getClassName());
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SetTingActivity.class.getName(), opened().getComponent().getClassName());
        main.findViewById(R.id.tv_search).performClick();
        assertEquals(VacationActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheMapOpensTheTrainingOfItsProvinceAndAPointInNoProvinceShowsTheToast() {
        View map = main.findViewById(R.id.mm_view);
        View scroll = main.findViewById(R.id.sv_scroll);
        // Scrolling the page until the map's top is at the page's scroll origin is what lets the
        // assertion after the drag compare scrollY with map.getTop().
        scroll.scrollTo(0, map.getTop());
        int[] at = new int[2];
        map.getLocationInWindow(at);
        // Window coordinates of the map's centre, because the drag below is dispatched to the
        // decor view rather than to the map.
        float x = at[0] + map.getWidth() / 2f;
        float y = at[1] + map.getHeight() / 2f;
        // the page scrolled to the map, whose camera looks at Beijing at zoom 4; Jinan lies 47
        // pixels south of it. Dragging the map up by that much moves the map, not the page
        long now = SystemClock.uptimeMillis();
        View window = main.getWindow().getDecorView();
        // All three events share one down time. The move and the up follow at 50 and 100 ms and
        // both end 47 pixels above the press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 47, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y - 47, 0));
        // An unchanged page scroll shows the drag went to the map and did not scroll the page.
        assertEquals(map.getTop(), scroll.getScrollY());
        // Coordinates are local to the map, since tap dispatches straight to it. After the drag,
        // the map's centre is the point the comment above places at Jinan, so the expected
        // province is 山东省.
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        Activity train = Host.next(main);
        assertTrue(train instanceof TrainActivity);
        assertEquals("山东省", train.getIntent().getStringExtra("province"));
        // The training list opened for that province holds 2 entries.
        assertEquals(2, list(train, R.id.rlv_view).getAdapter().getItemCount());

        // the top left corner lies in Mongolia
        tap(map, 1, 1);
        assertEquals("当前地址无培训活动", ShadowToast.getTextOfLatestToast());
        // After the out-of-province tap, no new screen follows the toast.
        assertNull(Host.next(main));
    }

    @Test
    public void newsListPagesAndADetailShowsItsPageAndShares() throws Exception {
        Activity more = openFromGrid(NEWS);
        assertTrue(more instanceof MoreInforMationActivity);
        RecyclerView list = list(more, R.id.rlv_view);
        // Paging goes: the first page holds 3 items; a pull up appends 2 for 5; a second pull up
        // shows the no-more-data toast and keeps 5; a pull down replaces the list with the first
        // page, 3 again.
        assertEquals(3, list.getAdapter().getItemCount());
        Host.pullUp(more.findViewById(R.id.refresh));
        assertEquals(5, list.getAdapter().getItemCount());
        Host.pullUp(more.findViewById(R.id.refresh));
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(5, list.getAdapter().getItemCount());
        Host.pullDown(more.findViewById(R.id.refresh));
        assertEquals(3, list.getAdapter().getItemCount());

        // Row 1 is expected to open the detail whose page path ends in news102.
        Activity detail = clickRow(more, list, 1);
        assertTrue(detail instanceof InforMationDetailsActivity);
        String page = server.baseUrl() + "page/news102";
        assertEquals(page, Shadows.shadowOf((WebView) detail.findViewById(R.id.wv_web)).getLastLoadedUrl());
        click(detail, R.id.tv_forward);
        // The started intent is a chooser, so the real send intent is read from its EXTRA_INTENT
        // extra.
        Intent share = Shadows.shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(page, share.getStringExtra(Intent.EXTRA_TEXT));
        // the picture goes along as a file that the receiving app can read
        assertEquals("image/jpeg", share.getType());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A non-null stream shows the content resolver can open the shared picture's URI.
        assertNotNull(detail.getContentResolver().openInputStream(picture));
    }

    @Test
    public void educationPresenceListsEachKindAndShowsADetailWithItsNews() throws Exception {
        Activity presence = openFromGrid(PRESENCE);
        assertTrue(presence instanceof EducationPresenceActivity);
        RadioGroup kinds = presence.findViewById(R.id.rg_radio);
        // Two kinds are expected. A width above zero shows the second one was laid out and so can
        // take the click below.
        assertEquals(2, kinds.getChildCount());
        assertTrue("each kind can be tapped", kinds.getChildAt(1).getWidth() > 0);
        AdapterView<?> grid = presence.findViewById(R.id.gv_grid);
        assertEquals(2, grid.getCount());
        // The second kind narrows the grid from 2 entries to 1. Switching back to the first kind
        // restores the 2 entries that the item clicks below rely on.
        kinds.getChildAt(1).performClick();
        Host.settle();
        assertEquals(1, grid.getCount());
        kinds.getChildAt(0).performClick();
        Host.settle();

        grid.performItemClick(null, 0, 0);
        Activity detail = Host.next(presence);
        assertTrue(detail instanceof EducationPresenceDetailsActivity);
        assertTrue(Host.texts(detail).contains("朝阳实验小学"));
        assertEquals(server.baseUrl() + "page/presence51", Shadows.shadowOf((WebView) detail.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // The detail's news list holds 2 items.
        assertEquals(2, list(detail, R.id.re_recycler).getAdapter().getItemCount());

        grid.performItemClick(null, 1, 1);
        Activity empty = Host.next(presence);
        // The grid's second entry opens a detail with nothing to show, so its no-data view is
        // visible.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_no_data).getVisibility());
        // left while its kinds and banner load, the screen gets no late reply
        assertEquals(0, Host.leftWhileLoading(presence.getIntent(), screen -> { }));
    }

    @Test
    public void organizationsNarrowByProvinceAndCityAndShowTheirDetails() {
        Activity organizations = openFromGrid(ORGANIZATIONS);
        assertTrue(organizations instanceof OrganizationActivity);
        RecyclerView list = list(organizations, R.id.can_content_view);
        // All 4 organizations show before any filter. Picking a city first only shows the toast
        // asking for a province.
        assertEquals(4, list.getAdapter().getItemCount());
        click(organizations, R.id.tv_city);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());

        click(organizations, R.id.tv_province);
        Host.choose("山东省");
        // Choosing the province narrows the list from 4 to 2, and the city then narrows it to 1.
        assertEquals(2, list.getAdapter().getItemCount());
        click(organizations, R.id.tv_city);
        Host.choose("青岛市");
        assertEquals(1, list.getAdapter().getItemCount());

        Activity detail = clickRow(organizations, list, 0);
        assertTrue(detail instanceof OrganizationDetailsActivity);
        assertEquals("山东省青岛市市南区", text(detail, R.id.tv_address));
        assertEquals(server.baseUrl() + "page/org64", Shadows.shadowOf((WebView) detail.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // The organization detail shows its no-data view even though its page URL is loaded.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void expertTeamsListTheirExpertsWhoseDetailsShowCoursesAndNews() {
        // the three blocks of the home page: teams, holiday projects, workshops
        assertEquals(2, blockList(0).getAdapter().getItemCount());
        assertEquals(4, blockList(1).getAdapter().getItemCount());
        assertEquals(3, blockList(2).getAdapter().getItemCount());

        Activity teams = clickRow(main, blockList(0), 1);
        assertTrue(teams instanceof TeamDetailsListActivity);
        ViewPager pager = teams.findViewById(R.id.viewpager);
        // Tapping row 1 of the team block opens the team list with its pager on page 1.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView experts = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1)
                .getView().findViewById(R.id.rv_details);
        assertEquals(1, experts.getAdapter().getItemCount());
        Activity expert = clickRow(teams, experts, 0);
        assertTrue(expert instanceof ExpertTeamDetailsActivity);
        assertEquals("陈刚", text(expert, R.id.tv_name));
        assertEquals(server.baseUrl() + "page/expert704", Shadows.shadowOf((WebView) expert.findViewById(R.id.web_view)).getLastLoadedUrl());
        ((RadioGroup) expert.findViewById(R.id.rg_bottom)).check(R.id.rb_curriculum);
        Host.settle();
        assertEquals(3, list(expert, R.id.rv_curriculum).getAdapter().getItemCount());
        ((RadioGroup) expert.findViewById(R.id.rg_bottom)).check(R.id.rb_information);
        Host.settle();
        RecyclerView news = list(expert, R.id.rv_information);
        assertEquals(1, news.getAdapter().getItemCount());
        // A news row of the expert opens a WebActivity.
        assertTrue(clickRow(expert, news, 0) instanceof WebActivity);
        // the first team's three experts fill more than the screen: scrolled to its end, the team
        // asks for its next page, which is empty, and its rows open as before
        ((TabLayout) teams.findViewById(R.id.tablayout)).getTabAt(0).select();
        Host.settle();
        Host.scrollToEnd(teams.findViewById(R.id.sv_scroll));
        // Looked up again because page 0's fragment holds a separate rv_details from the one read
        // on page 1.
        experts = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_details);
        assertEquals(3, experts.getAdapter().getItemCount());
        assertEquals("王立", text(clickRow(teams, experts, 0), R.id.tv_name));

        // iv_team on the home screen opens the expert application page.
        click(main, R.id.iv_team);
        Activity apply = Host.next(main);
        assertTrue(apply instanceof ExpertApplyActivity);
        assertEquals(server.baseUrl() + "page/settled", Shadows.shadowOf((WebView) apply.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void aTrainingSignUpIsStoredAndTheDetailShowsIt() throws Exception {
        Activity train = openFromGrid(TRAINING);
        RecyclerView list = list(train, R.id.rlv_view);
        // Same paging pattern as the news list, with a first page of 4 and one extra item on
        // load-more, for 5.
        assertEquals(4, list.getAdapter().getItemCount());
        Host.pullUp(train.findViewById(R.id.refresh));
        assertEquals(5, list(train, R.id.rlv_view).getAdapter().getItemCount());
        Host.pullUp(train.findViewById(R.id.refresh));
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(5, list(train, R.id.rlv_view).getAdapter().getItemCount());
        // a refresh loads the first page again
        Host.pullDown(train.findViewById(R.id.refresh));
        assertEquals(4, list(train, R.id.rlv_view).getAdapter().getItemCount());

        Activity detail = clickRow(train, list(train, R.id.rlv_view), 0);
        assertTrue(detail instanceof TrainDetaiActivity);
        assertEquals("立即报名", text(detail, R.id.tv_sign));
        // 30 before the sign-up and 31 after, so a stored sign-up raises the shown number by one.
        assertEquals("30", text(detail, R.id.tv_number));
        click(detail, R.id.tv_sign);
        Activity form = Host.next(detail);
        assertTrue(form instanceof SignUpActivity);
        // The form is checked in steps. Empty, it asks for the user's details. With name, phone
        // and email set but no address, it asks for the address. With all four set, it reports
        // success and finishes.
        click(form, R.id.tv_sign);
        assertEquals("请完整用户信息", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.ed_name, "张明");
        fill(form, R.id.ed_phoneNumber, "13800000001");
        fill(form, R.id.ed_email, "zhangming@example.com");
        click(form, R.id.tv_sign);
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.ed_address, "北京市朝阳区");
        click(form, R.id.tv_sign);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // Restarting with the detail's own intent builds a fresh screen, which then shows the
        // stored sign-up.
        Activity again = Host.start(detail.getIntent());
        assertEquals("已报名", text(again, R.id.tv_sign));
        assertEquals("31", text(again, R.id.tv_number));
        // Row 2 of the list is a training whose sign-up has closed.
        Activity closed = clickRow(train, list(train, R.id.rlv_view), 2);
        assertEquals("报名已截止", text(closed, R.id.tv_sign));
        // left while its lists load, the screen gets no late reply
        assertEquals(0, Host.leftWhileLoading(train.getIntent(), screen -> { }));

        // without the network a load-more fails and ends its spinner
        server.stop();
        Host.pullUp(train.findViewById(R.id.refresh));
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(Host.texts(train).contains("加载中"));
    }

    @Test
    public void workshopsNarrowByRegionAndAWorkshopActivityTakesASignUp() {
        Activity wisdom = openFromGrid(WISDOM);
        assertTrue(wisdom instanceof WsdomListActivity);
        assertTrue(text(wisdom, R.id.tv_content).contains("智制汇汇聚各地的创客工坊"));
        RecyclerView list = list(wisdom, R.id.re_hot);
        assertEquals(3, list.getAdapter().getItemCount());
        // Child count equal to item count shows that all 3 rows were laid out, not just the first.
        assertEquals("every row is laid out", 3, list.getChildCount());
        // A county cannot be picked before a city. Choosing 广东省 empties the list, choosing 北京市
        // gives 2, and the city plus county narrow it to 1.
        click(wisdom, R.id.tv_county);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        click(wisdom, R.id.tv_province);
        Host.choose("广东省");
        assertEquals(0, list.getAdapter().getItemCount());
        click(wisdom, R.id.tv_province);
        Host.choose("北京市");
        assertEquals(2, list.getAdapter().getItemCount());
        click(wisdom, R.id.tv_city);
        Host.choose("北京市");
        click(wisdom, R.id.tv_county);
        Host.choose("朝阳区");
        assertEquals(1, list.getAdapter().getItemCount());
        Host.scrollToEnd(wisdom.findViewById(R.id.sv_scroll));
        // Scrolling to the end asks for the next page, which is empty, so the no-more-data toast
        // appears.
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        Activity workshop = clickRow(wisdom, list, 0);
        assertTrue(workshop instanceof WisdomDetailsActivity);
        assertEquals(server.baseUrl() + "page/wisdom301", Shadows.shadowOf((WebView) workshop.findViewById(R.id.wv_web)).getLastLoadedUrl());
        RecyclerView activities = list(workshop, R.id.re_recycler);
        assertEquals(2, activities.getAdapter().getItemCount());
        Activity activity = clickRow(workshop, activities, 0);
        assertTrue(activity instanceof WisdomDetails2Activity);
        assertEquals("机器人编程体验营", text(activity, R.id.tv_title));
        click(activity, R.id.tv_sign);
        Activity form = Host.next(activity);
        fill(form, R.id.ed_name, "张明");
        fill(form, R.id.ed_phoneNumber, "13800000001");
        fill(form, R.id.ed_email, "zhangming@example.com");
        fill(form, R.id.ed_address, "北京市朝阳区");
        click(form, R.id.tv_sign);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // Reopening the workshop activity shows it as signed up, so that sign-up is stored too.
        assertEquals("已报名", text(Host.start(activity.getIntent()), R.id.tv_sign));
    }

    /** Taps the entry of the home grid and returns the screen it opens. */
    private Activity openFromGrid(int position) {
        ((AdapterView<?>) main.findViewById(R.id.gv_vacation)).performItemClick(null, position, position);
        return Host.next(main);
    }

    /** The list of the n-th block (team, holiday, workshop) of the home page. */
    private RecyclerView blockList(int n) {
        // The order here fixes the meaning of n used by the teams test. Any n outside 0 to 2
        // throws ArrayIndexOutOfBoundsException.
        int[] blocks = {R.id.fm_team, R.id.fm_vacation, R.id.fm_wisdom};
        // Searching inside one block keeps the rv_information lists of the other blocks, and of
        // the page itself, from matching.
        return ((View) main.findViewById(blocks[n])).findViewById(R.id.rv_information);
    }

    private Intent opened() {
        // Returns null when nothing was started since the last call.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not found.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets what it starts finish. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.settle();
    }

    /**
     * Only sets the field and does not settle. The click that submits the form settles afterwards.
     */
    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static RecyclerView list(Activity activity, int id) {
        // findViewById's generic return type lets the result be assigned as a RecyclerView without
        // a cast.
        return activity.findViewById(id);
    }

    private static View child(ViewGroup parent, int id) {
        // Checks direct children only and returns the first match. It returns null when none
        // matches, which would make the caller's getAdapter() throw.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == id) return parent.getChildAt(i);
        }
        return null;
    }

    /** Taps the row of the list and returns the screen it opens. */
    private static Activity clickRow(Activity activity, RecyclerView list, int position) {
        // the next frame lays the rows out
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, which is why
        // the looper is idled first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Host.next(activity);
    }


    /** A finger put down and lifted at one point of the view. */
    private static void tap(View view, float x, float y) {
        // x and y are local to the view. With no move between the down and the up, the two events
        // form a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets whatever the tap started, such as a toast or a new screen, run before the caller
        // checks it.
        Host.settle();
    }
}
