package com.android.qizx.education.happy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.ExerciseDetailActivity;
import com.android.qizx.education.activity.NewsActivity;
import com.android.qizx.education.activity.SetTingActivity;
import com.android.qizx.education.activity.SignUpActivity;
import com.android.qizx.education.activity.VacationActivity;
import com.android.qizx.education.activity.VacationSearchActivity;
import com.android.qizx.education.bean.VacationListBean;
import com.android.qizx.education.fragment.BigEducationFragment;
import com.android.qizx.education.fragment.HappyFragment;
import com.android.qizx.education.fragment.TabHappyFragment;
import com.android.qizx.education.fragment.TeamEducationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The happy tab with its projects, camps and holiday activities by place, the holiday
 * searches, the activity details and the sign-up, through the app's screens against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HappyTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.logIn();
    }

    @Test
    public void happyTabShowsItsProjectsAndJoinsItsScreens() {
        Activity main = Host.follow(Host.launcher());
        // the home page's holiday section opens the happy tab on the project tapped
        TeamEducationFragment holidays = null;
        for (Fragment f : fragment((FragmentActivity) main, BigEducationFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof TeamEducationFragment && "2".equals(f.getArguments().getString("id"))) holidays = (TeamEducationFragment) f;
        }
        assertNotNull(holidays);
        click(holidays.getView().findViewById(R.id.rv_information), 1);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_happy)).isChecked());
        HappyFragment happy = fragment((FragmentActivity) main, HappyFragment.class);
        assertTrue(happy.isVisible());
        TabLayout tabs = happy.getView().findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("专家修学", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        ViewPager pager = happy.getView().findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2", ((TabHappyFragment) page(happy, 1)).getType());
        assertEquals("4", ((TabHappyFragment) page(happy, 3)).getType());
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) happy.getView().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // the search field, the message and the settings icons open their screens
        tap(happy.getView().findViewById(R.id.vacationSearch));
        assertEquals(VacationSearchActivity.class.getName(), started(main).getComponent().getClassName());
        tap(happy.getView().findViewById(R.id.iv_Messaged));
        assertEquals(NewsActivity.class.getName(), started(main).getComponent().getClassName());
        tap(happy.getView().findViewById(R.id.iv_set));
        assertEquals(SetTingActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void holidayListsSplitLoadMoreAndOpenDetails() {
        Activity main = happyTab();
        HappyFragment happy = fragment((FragmentActivity) main, HappyFragment.class);
        View team = page(happy, 0).getView();
        // ranked activities fill the grid, the rest the list; the hot list is the most visited
        assertEquals(Arrays.asList("北京科技馆研学之旅", "泰山文化研学"), titles((GridView) team.findViewById(R.id.rl_shopkind)));
        assertEquals(Arrays.asList("青岛海洋夏令营", "广州岭南文化游学"), titles((RecyclerView) team.findViewById(R.id.re_cycle)));
        RecyclerView hot = team.findViewById(R.id.re_hot);
        assertEquals(Arrays.asList("青岛海洋夏令营", "北京科技馆研学之旅", "故宫历史探秘", "泰山文化研学"), titles(hot));
        // scrolling to the bottom appends the next page of the hot list
        Host.scrollToEnd(happy.getView().findViewById(R.id.sv_scroll));
        assertEquals(Arrays.asList("青岛海洋夏令营", "北京科技馆研学之旅", "故宫历史探秘", "泰山文化研学", "广州岭南文化游学", "济南泉水寒假营"),
                titles(hot));
        // an item opens its details with its id and the project's type
        click(hot, 4);
        Intent detail = started(main);
        assertEquals(ExerciseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("104", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));
    }

    @Test
    public void campPickersNarrowByProvinceThenCity() {
        Activity main = happyTab();
        HappyFragment happy = fragment((FragmentActivity) main, HappyFragment.class);
        ((TabLayout) happy.getView().findViewById(R.id.tablayout)).getTabAt(3).select();
        Host.settle();
        View camp = page(happy, 3).getView();
        GridView camps = camp.findViewById(R.id.rl_shopkind);
        GridView news = camp.findViewById(R.id.rl_camp_activity);
        assertEquals(View.VISIBLE, camp.findViewById(R.id.ll_linear).getVisibility());
        assertEquals(4, titles(camps).size());
        assertEquals(4, titles(news).size());
        // the city needs a province first
        TextView city = camp.findViewById(R.id.tv_city);
        tap(city);
        Host.settle();
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        // choosing a province keeps the lists whole until a city is chosen
        pick(camp.findViewById(R.id.tv_province), "请选择", "北京市", "山东省", "广东省", 2);
        assertEquals("山东省", ((TextView) camp.findViewById(R.id.tv_province)).getText().toString());
        assertEquals(4, titles(camps).size());
        pick(city, "请选择", "济南市", "青岛市", 2);
        assertEquals("青岛市", city.getText().toString());
        assertEquals(Arrays.asList("青岛海滨公益营地"), titles(camps));
        assertEquals(Arrays.asList("青岛海洋夏令营", "海洋专家研学"), titles(news));
        // another province clears the city and shows every camp again
        pick(camp.findViewById(R.id.tv_province), "请选择", "北京市", "山东省", "广东省", 3);
        assertEquals("城市", city.getText().toString());
        assertEquals(4, titles(camps).size());
        pick(city, "请选择", "广州市", 1);
        assertEquals(Arrays.asList("广州南沙公益营地"), titles(camps));
        // a camp opens its details as type 4
        camps.performItemClick(null, 0, 0);
        Intent detail = started(main);
        assertEquals(ExerciseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("404", detail.getStringExtra("id"));
        assertEquals("4", detail.getStringExtra("type"));
    }

    @Test
    public void holidaySearchesFindByKeywordAndKeepHistory() throws Exception {
        Activity main = happyTab();
        HappyFragment happy = fragment((FragmentActivity) main, HappyFragment.class);
        // the happy tab's search (Search/vacationSearch)
        tap(happy.getView().findViewById(R.id.vacationSearch));
        Activity search = Host.next(main);
        search(search, "夏令营");
        RecyclerView results = search.findViewById(R.id.search_goodsSearch);
        assertEquals(Arrays.asList("青岛海洋夏令营", "院士科学夏令营"), titles(results));
        search(search, "研学");
        assertEquals(Arrays.asList("北京科技馆研学之旅", "泰山文化研学", "海洋专家研学"), titles(results));
        // Enter again searches afresh, not after the rows shown
        search(search, "研学");
        assertEquals(Arrays.asList("北京科技馆研学之旅", "泰山文化研学", "海洋专家研学"), titles(results));
        // a drag at the end asks for the next page, which is empty; the rows stay and open as before;
        // past the last page a drag asks for nothing more
        Host.drag(results, results.getHeight() - 10, 10);
        assertEquals("未找到符合内容", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        Host.drag(results, results.getHeight() - 10, 10);
        assertEquals(shown, ShadowToast.shownToastCount());
        click(results, 2);
        assertEquals("202", started(search).getStringExtra("id"));
        // reopened, the screen lists the keywords searched, newest first; clearing empties them
        tap(happy.getView().findViewById(R.id.vacationSearch));
        search = Host.next(main);
        assertEquals(Arrays.asList("研学", "夏令营"), strings(search.findViewById(R.id.search)));
        tap(search.findViewById(R.id.fns));
        Host.settle();
        assertEquals(View.GONE, search.findViewById(R.id.ll_hots).getVisibility());
        tap(happy.getView().findViewById(R.id.vacationSearch));
        search = Host.next(main);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.search)).getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.ll_hots).getVisibility());
        // left while its history and a search load, the screen gets no late reply
        assertEquals(0, Host.leftWhileLoading(search.getIntent(), screen -> {
            type(screen, R.id.search_EditText, "研学");
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }));

        // the home page's search (Search/searchIndex) keeps its own history
        tap(main.findViewById(R.id.rb_bigeducation));
        Host.settle();
        tap(main.findViewById(R.id.tv_search));
        Activity vacation = Host.next(main);
        assertEquals(VacationActivity.class, vacation.getClass());
        int toasts = ShadowToast.shownToastCount();
        search(vacation, "研学");
        assertEquals("Enter searches once", toasts + 1, ShadowToast.shownToastCount());
        results = vacation.findViewById(R.id.search_goodsSearch);
        assertEquals(2, results.getAdapter().getItemCount());
        click(results, 1);
        Intent detail = started(vacation);
        assertEquals("102", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));
        tap(main.findViewById(R.id.tv_search));
        assertEquals(Arrays.asList("研学"), strings(Host.next(main).findViewById(R.id.search)));
        // left while a search runs, the screen gets no late reply
        assertEquals(0, Host.leftWhileLoading(vacation.getIntent(), screen -> {
            type(screen, R.id.search_EditText, "研学");
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }));
    }

    @Test
    public void detailSignsUpOnceAndChecksTheForm() throws Exception {
        Activity main = happyTab();
        HappyFragment happy = fragment((FragmentActivity) main, HappyFragment.class);
        ((GridView) page(happy, 0).getView().findViewById(R.id.rl_shopkind)).performItemClick(null, 0, 0);
        Activity detail = Host.next(main);
        assertEquals("北京科技馆研学之旅", text(detail, R.id.tv_title));
        assertEquals("2030-07-10至2030-07-20", text(detail, R.id.tv_start_time));
        assertEquals("http://" + server.baseUrl().substring(7) + "page/vacation101",
                Shadows.shadowOf((WebView) detail.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // forwarding shares the link with the picture, as a file that the receiving app can read
        tap(detail.findViewById(R.id.tv_forward));
        Intent share = Shadows.shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertNotNull(detail.getContentResolver().openInputStream((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)));
        TextView sign = detail.findViewById(R.id.tv_sign);
        assertEquals("立即报名", sign.getText().toString());
        tap(sign);
        Activity form = Host.next(detail);
        assertEquals(SignUpActivity.class, form.getClass());

        // the form's checks, in order, and the invoice fields when an invoice is asked for
        tap(form.findViewById(R.id.tv_sign));
        assertEquals("请完整用户信息", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_name, "张明");
        type(form, R.id.ed_phoneNumber, "13800000001");
        tap(form.findViewById(R.id.tv_sign));
        assertEquals("请检查邮箱格式", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_email, "zhangming@example.com");
        type(form, R.id.ed_address, "北京市朝阳区");
        tap(form.findViewById(R.id.rl_check));
        tap(form.findViewById(R.id.tv_sign));
        assertEquals("请输入单位名", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_subject));
        choose(Arrays.asList("培训费", "会务费", "会议费", "资料费"), 1);
        assertEquals("会务费", text(form, R.id.tv_subject));
        tap(form.findViewById(R.id.rl_uncheck));
        tap(form.findViewById(R.id.tv_sign));
        Host.settle();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // the stand-in keeps the sign-up: the details now show it
        detail = Host.start(new Intent(detail.getIntent()));
        assertEquals("已报名", text(detail, R.id.tv_sign));
        // the same person signing up again through the grid's button is refused
        GridView grid = page(happy, 0).getView().findViewById(R.id.rl_shopkind);
        tap(grid.getAdapter().getView(0, null, grid).findViewById(R.id.ll_sign));
        form = Host.next(main);
        assertEquals(SignUpActivity.class, form.getClass());
        type(form, R.id.ed_name, "张明");
        type(form, R.id.ed_phoneNumber, "13800000001");
        type(form, R.id.ed_email, "zhangming@example.com");
        type(form, R.id.ed_address, "北京市朝阳区");
        tap(form.findViewById(R.id.tv_sign));
        Host.settle();
        assertEquals("该手机号已报名此活动", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // past its deadline an activity can't be signed up for
        detail = Host.start(new Intent(main, ExerciseDetailActivity.class).putExtra("id", "106").putExtra("type", "1"));
        assertEquals("报名已截止", text(detail, R.id.tv_sign));
    }

    /** Taps the view and lets what it starts run (a tap also re-enables ButterKnife's debounced taps). */
    private static void tap(View view) {
        view.performClick();
        Host.settle();
    }

    /** The launcher's screen with the happy tab open. */
    private static Activity happyTab() {
        Activity main = Host.follow(Host.launcher());
        tap(main.findViewById(R.id.rb_happy));
        Host.settle();
        return main;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Fragment page(HappyFragment happy, int position) {
        ViewPager pager = happy.getView().findViewById(R.id.viewpager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** Taps the field, checks the choices its drop-down shows and picks the one at the last index. */
    private static void pick(View field, Object... choicesThenIndex) {
        tap(field);
        Host.settle();
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < choicesThenIndex.length - 1; i++) choices.add((String) choicesThenIndex[i]);
        choose(choices, (Integer) choicesThenIndex[choicesThenIndex.length - 1]);
    }

    /** Checks the choices of the drop-down shown last and taps the one at the index. */
    private static void choose(List<String> choices, int index) {
        ListView list = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_pull_down);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        assertEquals(choices, shown);
        list.performItemClick(null, index, index);
        Host.settle();
    }

    private static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) titles.add(((VacationListBean) grid.getAdapter().getItem(i)).getTitle());
        return titles;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((com.qlzx.mylibrary.base.RecyclerViewAdapter<?>) list.getAdapter()).getData()) {
            titles.add(((VacationListBean) item).getTitle());
        }
        return titles;
    }

    private static List<String> strings(RecyclerView list) {
        List<String> strings = new ArrayList<>();
        for (Object item : ((com.qlzx.mylibrary.base.RecyclerViewAdapter<?>) list.getAdapter()).getData()) strings.add((String) item);
        return strings;
    }

    /** Taps the row at the position, laid out first when the list has not been. */
    private static void click(RecyclerView list, int position) {
        tap(Host.row(list, position));
        Host.settle();
    }

    private static Intent started(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Types the keyword and presses Enter, as the soft keyboard's search key does. */
    private static void search(Activity activity, String keyword) {
        type(activity, R.id.search_EditText, keyword);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Host.settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
