/*
 * Drives the shopping flows of the app under Robolectric, and setUp first calls Host.server and
 * Host.logIn. Each test taps real views and then takes the activity that the tap started through
 * Host.next. Host.settle runs after any action that loads data, so the assertions read views that
 * are already filled. Static helpers turn widgets into plain lists of strings: the banner page
 * count, tab titles, grid titles and recycler rows, so each check compares against one expected
 * list. shoppingTab, tab, openGoods, sheet, rows and text are package-visible so other tests in
 * this package can reuse them.
 */
package com.android.qizx.education.shop;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.ConfirmActivity;
import com.android.qizx.education.activity.SearchActivity;
import com.android.qizx.education.activity.ShopActivity;
import com.android.qizx.education.activity.ShopDetailActivity;
import com.android.qizx.education.fragment.ShoppingFragment;
import com.youth.banner.Banner;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shopping tab, a shop's page, the goods search and the goods detail
 * with collecting and the spec sheet, from the launcher, logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() throws Exception {
        // JUnit runs this before every test method, so each test starts again from Host.server
        // followed by Host.logIn, with no state carried over from an earlier test.
        Host.server();
        Host.logIn();
    }

    @Test
    public void theShoppingTabShowsBannersCategoriesAndGoodsAndOpensTheSearch() {
        Activity main = shoppingTab();
        View tab = tab(main);
        // The banner's page count is read from the adapter of its inner ViewPager, which pages()
        // takes as the banner's first child.
        assertEquals(2, pages(tab.findViewById(R.id.banner)));
        assertEquals(Arrays.asList("文具", "图书", "文体用品"), tabs(tab.findViewById(R.id.tablayout)));
        // each category page: its goods, then "guess you like" (the most bought first)
        View page = page(tab.findViewById(R.id.viewpager), 0);
        // Titles come from the grid adapter's getView, so these lists do not depend on what the
        // grid has laid out on screen.
        assertEquals(Arrays.asList("学生文具套装", "儿童彩色铅笔文具"), titles(page.findViewById(R.id.rl_shopkind)));
        assertEquals(Arrays.asList("儿童彩色铅笔文具", "学生文具套装"), titles(page.findViewById(R.id.nslg_gussyoulike)));
        // Index 1 is the second category tab; page() takes its fragment from the pager adapter
        // rather than swiping to it.
        assertEquals(Arrays.asList("少儿百科图书", "英语分级读物图书"),
                titles(page(tab.findViewById(R.id.viewpager), 1).findViewById(R.id.rl_shopkind)));

        tab.findViewById(R.id.tv_search).performClick();
        // Host.next(main) reports the activity that main started, so this checks where the search
        // field leads.
        assertTrue(Host.next(main) instanceof SearchActivity);
    }

    @Test
    public void theGoodsDetailShowsCommentsAndCollectsAndTheShopPageListsItsGoods() {
        // Category 0, position 0 is the first goods on the first category page, 学生文具套装 per the
        // first test.
        Activity detail = openGoods(shoppingTab(), 0, 0);
        assertEquals("学生文具套装", text(detail, R.id.tv_content));
        // The detail formats the price with two decimals; the confirm screen below shows the same
        // amount as ￥25.5.
        assertEquals("￥25.50", text(detail, R.id.tv_newprice));
        assertEquals("北京", text(detail, R.id.tv_address));
        assertEquals(Arrays.asList("宝贝评价", "商品详情"), tabs(detail.findViewById(R.id.tablayout)));
        // The comment text only has to appear somewhere among the texts Host.texts gathers from
        // the screen, because the review sits inside a tab page.
        assertTrue(Host.texts(detail).contains("质量很好，孩子很喜欢。"));

        // collecting toggles, and the detail shows the state when it opens again
        CheckBox collected = detail.findViewById(R.id.iv_iscollect);
        assertFalse(collected.isChecked());
        detail.findViewById(R.id.ll_collect).performClick();
        // The settle lets the work the collect click started finish before the checkbox is read.
        Host.settle();
        assertTrue(collected.isChecked());
        // A new detail started from the same intent has to load its collected state again, so this
        // shows the toggle was kept outside the first screen's view.
        assertTrue(((CheckBox) Host.start(detail.getIntent()).findViewById(R.id.iv_iscollect)).isChecked());
        detail.findViewById(R.id.ll_collect).performClick();
        Host.settle();
        assertFalse(collected.isChecked());
        assertFalse(((CheckBox) Host.start(detail.getIntent()).findViewById(R.id.iv_iscollect)).isChecked());

        // the shop of the goods: its title, banner, category pages and its own "guess you like"
        detail.findViewById(R.id.ll_shop).performClick();
        Activity shop = Host.next(detail);
        assertTrue(shop instanceof ShopActivity);
        assertTrue(Host.texts(shop).contains("启智文具店"));
        assertEquals(2, pages(shop.findViewById(R.id.banner)));
        assertEquals(Arrays.asList("文具", "图书", "文体用品"), tabs(shop.findViewById(R.id.tablayout)));
        assertEquals(Arrays.asList("少儿百科图书", "英语分级读物图书"),
                titles(page(shop.findViewById(R.id.viewpager), 1).findViewById(R.id.rl_shopkind)));
        // the shop's own grid, below the pager (whose pages have grids of that id too)
        ViewGroup content = (ViewGroup) shop.findViewById(R.id.viewpager).getParent();
        // The last child of the pager's parent is taken because findViewById would find a page's
        // grid of the same id first; this needs the shop grid to come after the pager.
        GridView liked = (GridView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Arrays.asList("儿童彩色铅笔文具", "学生文具套装", "儿童跳绳"), titles(liked));
        // Position 2 is the third title, 儿童跳绳, and it is also passed as the item id; the item view
        // is built fresh from the adapter.
        liked.performItemClick(liked.getAdapter().getView(2, null, liked), 2, 2);
        assertEquals("儿童跳绳", text(Host.next(shop), R.id.tv_content));
    }

    @Test
    public void theSearchFindsGoodsByKeywordKeepsTheHistoryAndClearsIt() {
        Activity main = shoppingTab();
        tab(main).findViewById(R.id.tv_search).performClick();
        Activity search = Host.next(main);
        assertEquals(Arrays.asList("文具", "图书"), items(search.findViewById(R.id.search_RecyclerView)));
        // With no searches made yet, the history block stays hidden and only the hot terms show.
        assertEquals(View.GONE, search.findViewById(R.id.ll_hots).getVisibility());

        // a hot term searches at once; the keyword typed with Enter too
        rows(search.findViewById(R.id.search_RecyclerView)).getChildAt(1).performClick();
        // Row 1 is the second hot term, 图书, so the results are the two book goods.
        Host.settle();
        assertEquals(Arrays.asList("少儿百科图书", "英语分级读物图书"), results(search));
        ((EditText) search.findViewById(R.id.search_EditText)).setText("跳绳");
        // Only the key-up of Enter is sent, and that alone is enough to start the search.
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        Host.settle();
        assertEquals(Arrays.asList("儿童跳绳"), results(search));
        ((EditText) search.findViewById(R.id.search_EditText)).setText("钢琴");
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        Host.settle();
        // A keyword with no matches shows a toast instead of a result list.
        assertEquals("未找到符合内容", ShadowToast.getTextOfLatestToast());

        // a result opens its goods
        ((EditText) search.findViewById(R.id.search_EditText)).setText("跳绳");
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        Host.settle();
        // Row 0 of the result list after searching 跳绳 again is its single result, 儿童跳绳.
        rows(search.findViewById(R.id.search_goodsSearch)).getChildAt(0).performClick();
        Activity detail = Host.next(search);
        assertTrue(detail instanceof ShopDetailActivity);
        assertEquals("儿童跳绳", text(detail, R.id.tv_content));

        // the next search screen lists the keywords, newest first, until they are cleared
        search = Host.start(search.getIntent());
        // 跳绳 was searched twice but is listed once and first, so a repeated keyword moves to the
        // top and is not duplicated; 钢琴 and 图书 follow by recency.
        assertEquals(Arrays.asList("跳绳", "钢琴", "图书"), items(search.findViewById(R.id.search)));
        // The fns view clears the history, which hides its whole block.
        search.findViewById(R.id.fns).performClick();
        Host.settle();
        assertEquals(View.GONE, search.findViewById(R.id.ll_hots).getVisibility());
        // A fresh search screen also hides the block, which shows that the clearing did not stay
        // on this screen only.
        assertEquals(View.GONE, Host.start(search.getIntent()).findViewById(R.id.ll_hots).getVisibility());
    }

    @Test
    public void theSpecSheetAddsToTheCartAndBuysNow() {
        Activity detail = openGoods(shoppingTab(), 0, 0);
        // add to cart: the second colour, two of them
        detail.findViewById(R.id.tv_addshopcar).performClick();
        // sheet() returns the latest popup window, so it must be read right after the tap that
        // opened it.
        View sheet = sheet();
        assertEquals("学生文具套装", ((TextView) sheet.findViewById(R.id.tv_pop_title)).getText().toString());
        // Before any choice, the summary shows a value for each attribute and a quantity of 1.
        assertEquals("已选：蓝色 基础款 1件", ((TextView) sheet.findViewById(R.id.tv_pop_chosen)).getText().toString());
        LinearLayout groups = sheet.findViewById(R.id.ll_pop_attr);
        ((ViewGroup) groups.getChildAt(1)).getChildAt(1).performClick();
        // Plus raises the quantity from 1 to 2, and the summary then shows both this and the
        // colour tap above.
        sheet.findViewById(R.id.tv_pop_plus).performClick();
        assertEquals("已选：粉色 基础款 2件", ((TextView) sheet.findViewById(R.id.tv_pop_chosen)).getText().toString());
        sheet.findViewById(R.id.tv_pop_confirm).performClick();
        Host.settle();
        assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());

        // buy now: the confirm screen with the goods alone (not the cart's), no address yet
        detail.findViewById(R.id.tv_buy).performClick();
        // Buy now opens a new sheet, and its confirm goes to ordering instead of the cart.
        sheet().findViewById(R.id.tv_pop_confirm).performClick();
        Host.settle();
        Activity confirm = Host.next(detail);
        assertTrue(confirm instanceof ConfirmActivity);
        assertTrue(Host.texts(confirm).contains("学生文具套装"));
        // The total on screen drops the trailing zero (￥25.5), while the sum extra keeps two
        // decimals (25.50).
        assertEquals("￥25.5", text(confirm, R.id.tv_total));
        assertEquals("25.50", confirm.getIntent().getStringExtra("sum"));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_no_address).getVisibility());
        confirm.findViewById(R.id.tv_submit).performClick();
        // With no address chosen, submitting is refused with a toast and no request is made.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    /** The launcher's main screen with the shopping tab chosen and loaded. */
    static Activity shoppingTab() {
        // The main screen that Host.follow reaches from the launcher; the settle after the tab
        // click lets the shopping tab load its data.
        Activity main = Host.follow(Host.launcher());
        main.findViewById(R.id.rb_shopping).performClick();
        Host.settle();
        return main;
    }

    /** The view of the main screen's shopping tab (the other tabs have views of the same ids). */
    static View tab(Activity main) {
        // Fragments are searched by type because the main screen's tabs share view ids; if none is
        // found, an AssertionError fails the test at this point.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShoppingFragment) return fragment.getView();
        }
        throw new AssertionError("no shopping tab");
    }

    /** Taps the goods at the position of the category page's first grid and opens its detail. */
    static Activity openGoods(Activity main, int category, int position) {
        // The page at the category index is searched first, so the grid found is that page's own.
        GridView grid = page(tab(main).findViewById(R.id.viewpager), category).findViewById(R.id.rl_shopkind);
        // The position is passed both as the item position and as its id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return Host.next(main);
    }

    /** The spec sheet that the goods detail shows last. */
    static View sheet() {
        // The popup is looked up through the application's shadow, and a popup opened later would
        // be returned in its place.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The view of the pager's page (its adapter hands out the pages it made). */
    private static View page(ViewPager pager, int position) {
        // The adapter is cast, so this only works while the pager uses a
        // FragmentStatePagerAdapter.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static int pages(Banner banner) {
        return ((ViewPager) banner.getChildAt(0)).getAdapter().getCount();
    }

    private static List<String> tabs(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        // The tab texts are read in tab order, index 0 first.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    /** The goods titles that a grid shows. */
    private static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate each item again, so every item is read,
            // including items the grid never laid out.
            titles.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static List<String> results(Activity search) {
        List<String> titles = new ArrayList<>();
        // Only laid-out children are counted, so results past the laid-out area would not appear
        // in this list.
        RecyclerView list = rows(search.findViewById(R.id.search_goodsSearch));
        for (int i = 0; i < list.getChildCount(); i++) titles.add(text(list.getChildAt(i), R.id.search_top));
        return titles;
    }

    private static List<String> items(RecyclerView list) {
        List<String> items = new ArrayList<>();
        // Called for its settle and layout; the list passed in is the same one that is returned.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) items.add(text(list.getChildAt(i), R.id.item));
        return items;
    }

    /** The list laid out so that its rows exist. */
    static RecyclerView rows(RecyclerView rows) {
        // Settling first lets pending data reach the adapter, so the layout that follows creates
        // rows for it.
        Host.settle();
        Host.layOut(rows);
        return rows;
    }

    static String text(Activity activity, int id) {
        // Casts the found view, so the id must belong to a TextView or one of its subclasses.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
