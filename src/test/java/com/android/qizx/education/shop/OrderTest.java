/*
 * Exercises shopping end to end under Robolectric: the cart's rules for choosing, deleting and
 * settling; placing orders on the confirm screen; paying on the payment screen; and orders moving
 * through the five tabs of the orders screen. Setup that earlier tests did through screens is done
 * here with the app's own RemoteApi calls, which read the token from UserModel each time, so each
 * test reaches its screen directly. The server shared through Host holds the balance and the
 * orders, so a payment made in one step shows as a new balance or order state when a screen is
 * reopened later. The list helpers ask the adapters for freshly built group and child views and
 * click inside those, instead of finding rows the lists laid out.
 */
package com.android.qizx.education.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.Activity_addshopcar;
import com.android.qizx.education.activity.ConfirmActivity;
import com.android.qizx.education.activity.CourseDetailActivity;
import com.android.qizx.education.activity.EvaluateActivity;
import com.android.qizx.education.activity.ImmediatelyActivity;
import com.android.qizx.education.activity.LookLogisticsActivity;
import com.android.qizx.education.activity.OrderActivity;
import com.android.qizx.education.activity.OrderDetailActivity;
import com.android.qizx.education.activity.SelectActivity;
import com.android.qizx.education.activity.ShopCarActivity;
import com.android.qizx.education.bean.AllBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.login.ShoppingBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.fragment.MyFragment;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.http.HttpHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ShopRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The cart, confirming and paying (balance, Alipay, UnionPay, a course
 * too), and the orders through their states, from the launcher, logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Used for its base url and for marking an order shipped through ShopRoutes.
     */
    private StandInServer server;
    private RemoteApi api;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.logIn();
        // Created after logging in; every helper call passes the token that UserModel then holds.
        api = HttpHelp.getInstance().create(RemoteApi.class);
    }

    @Test
    public void theCartGroupsBySellerFollowsTheChoiceRulesDeletesAndSettles() {
        // Goods 201 is added twice, 2 and then 1, and the cart merges them into one line of 3.
        addToCart("201", 2);
        addToCart("202", 1);
        addToCart("203", 1);
        addToCart("201", 1);
        Activity main = Host.follow(Host.launcher());
        main.findViewById(R.id.rb_my).performClick();
        Host.settle();
        my(main).findViewById(R.id.ln_shopping).performClick();
        Activity cart = Host.next(main);
        assertTrue(cart instanceof ShopCarActivity);
        ExpandableListView list = cart.findViewById(R.id.can_content_view);
        ExpandableListAdapter shops = list.getExpandableListAdapter();
        // Two sellers give two groups: 201 and 202 under the first, 203 alone under the second.
        assertEquals(2, shops.getGroupCount());
        assertEquals("启智文具店", text(group(list, 0), R.id.tv_shop_name));
        assertEquals("X3", text(child(list, 0, 0), R.id.tv_count));
        assertEquals("书香图书专营店", text(group(list, 1), R.id.tv_shop_name));
        // Nothing is chosen when the cart opens, so the total starts at zero.
        assertEquals("￥0.0", text(cart, R.id.tv_totalprice));

        // a line; a shop (which sets every shop's lines to their shop's choice); lines; "all" takes
        // everything from a partial choice, and clears everything once all is taken
        child(list, 0, 0).findViewById(R.id.iv_status).performClick();
        // One line of 201: 3 at 25.5 each (2 cost 51 in the next test) is 76.5. One line is still
        // unchosen, so "all" stays off.
        assertEquals("￥76.5", text(cart, R.id.tv_totalprice));
        assertFalse(cart.findViewById(R.id.iv_all_status).isSelected());
        group(list, 1).findViewById(R.id.iv_shop_status).performClick();
        // Choosing the second shop resets the first shop's line to that shop's unchosen state and
        // chooses 203's single 168.0 line.
        assertEquals("￥168.0", text(cart, R.id.tv_totalprice));
        child(list, 0, 0).findViewById(R.id.iv_status).performClick();
        // 76.5 plus 168.0 gives 244.5.
        assertEquals("￥244.5", text(cart, R.id.tv_totalprice));
        child(list, 1, 0).findViewById(R.id.iv_status).performClick();
        // Dropping the second shop's only line leaves 76.5.
        assertEquals("￥76.5", text(cart, R.id.tv_totalprice));
        cart.findViewById(R.id.iv_all_status).performClick();
        Host.settle();
        // From a partial choice, "all" takes every line: 76.5 + 9.9 for 202 + 168.0 = 254.4.
        assertEquals("￥254.4", text(cart, R.id.tv_totalprice));
        assertTrue(cart.findViewById(R.id.iv_all_status).isSelected());
        cart.findViewById(R.id.iv_all_status).performClick();
        Host.settle();
        assertEquals("￥0.0", text(cart, R.id.tv_totalprice));
        cart.findViewById(R.id.iv_all_status).performClick();
        Host.settle();
        assertEquals("￥254.4", text(cart, R.id.tv_totalprice));
        assertTrue(cart.findViewById(R.id.iv_all_status).isSelected());

        // edit mode deletes the chosen lines; nothing chosen is refused
        cart.findViewById(R.id.lib_title_right).performClick();
        assertEquals("删除", text(cart, R.id.tv_goto_settlement));
        // "All" was on, so this tap clears every line, and the delete that follows is refused.
        cart.findViewById(R.id.iv_all_status).performClick();
        Host.settle();
        cart.findViewById(R.id.tv_goto_settlement).performClick();
        Host.settle();
        assertEquals("请选择删除的商品", ShadowToast.getTextOfLatestToast());
        group(list, 1).findViewById(R.id.iv_shop_status).performClick();
        cart.findViewById(R.id.tv_goto_settlement).performClick();
        Host.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the second shop's line leaves one group and nothing chosen.
        assertEquals(1, shops.getGroupCount());
        assertEquals("￥0.0", text(cart, R.id.tv_totalprice));

        // settling the chosen lines opens the confirm screen with them and their exact total
        cart.findViewById(R.id.lib_title_right).performClick();
        cart.findViewById(R.id.tv_goto_settlement).performClick();
        Host.settle();
        assertEquals("请选择购买的商品", ShadowToast.getTextOfLatestToast());
        // Choosing the remaining shop takes 201 and 202, 76.5 + 9.9 = 86.4, which the confirm
        // screen receives as the sum extra.
        group(list, 0).findViewById(R.id.iv_shop_status).performClick();
        cart.findViewById(R.id.tv_goto_settlement).performClick();
        Host.settle();
        Activity confirm = Host.next(cart);
        assertTrue(confirm instanceof ConfirmActivity);
        List<String> texts = Host.texts(confirm);
        assertTrue(texts.contains("学生文具套装") && texts.contains("儿童彩色铅笔文具"));
        assertEquals("￥86.4", text(confirm, R.id.tv_total));
        // A delta of 0.001 absorbs floating error in the double extra.
        assertEquals(86.4, confirm.getIntent().getDoubleExtra("sum", 0), 0.001);
    }

    @Test
    public void aConfirmedOrderIsPaidByBalanceWithThePayPasswordOnly() {
        // The address added with defaults 1 is the one the confirm screen shows first.
        addAddress("李华", 1);
        addAddress("王芳", 2);
        Activity confirm = confirmBuying("201", 2);
        assertEquals("收货人：李华", text(confirm, R.id.tv_name));
        // another address from the address book
        confirm.findViewById(R.id.ll_address).performClick();
        Activity select = Host.next(confirm);
        assertTrue(select instanceof SelectActivity);
        // The second row of the address list is the address added with 2.
        RecyclerView rows = ShopTest.rows(select.findViewById(R.id.rv_views));
        rows.getChildAt(1).performClick();
        // Robolectric does not pass results back on its own, so the select screen's result is
        // handed to the confirm screen here.
        Shadows.shadowOf(confirm).receiveResult(select.getIntent(), Shadows.shadowOf(select).getResultCode(),
                Shadows.shadowOf(select).getResultIntent());
        assertEquals("收货人：王芳", text(confirm, R.id.tv_name));

        Activity pay = submit(confirm);
        // Two of 201 cost 51, against a balance of 500.00.
        assertEquals("51", text(pay, R.id.tv_mo));
        assertEquals("500.00", text(pay, R.id.money));
        pay.findViewById(R.id.but_invoice).performClick();
        // Paying before choosing a method is refused with a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals("支付密码错误", payByBalance(pay, "123456"));
        // A wrong password leaves the one order unpaid.
        assertEquals(Arrays.asList("待付款"), states(orders(), 1));
        assertEquals("成功", payByBalance(pay, "654321"));
        // A new copy of the payment screen, started from the same intent, reloads the balance:
        // 500.00 - 51 = 449.00.
        assertEquals("449.00", text(Host.start(pay.getIntent()), R.id.money));
        // Paying the same order a second time is refused.
        assertEquals("该订单已支付", payByBalance(pay, "654321"));
        Activity orders = orders();
        // After paying, the unpaid tab is empty and the to-ship tab holds the order.
        assertEquals(0, orderList(orders, 1).getGroupCount());
        assertEquals(Arrays.asList("待发货"), states(orders, 2));

        // the balance left is too short for 4 x 168.00: refused, the balance and the order unchanged
        pay = submit(confirmBuying("203", 4));
        // 4 × 168.00 is 672.00, more than the 449.00 left.
        assertEquals("余额不足", payByBalance(pay, "654321"));
        assertEquals("449.00", text(Host.start(pay.getIntent()), R.id.money));
        assertEquals(Arrays.asList("待付款"), states(orders(), 1));
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheOrderListForItsWholeTotal() throws Exception {
        // with no address yet, the older confirm screen asks for one before placing the order
        Activity main = Host.follow(Host.launcher());
        // The buy-now reply (last argument "2", as in confirmBuying) opens the older confirm
        // screen directly.
        ShoppingBean confirm = api.shoppings(UserModel.getUser().getToken(), "202", "", "1", "2").toBlocking().first().data;
        Activity_addshopcar.startActivityWithParmeter(main, confirm);
        Activity older = Host.next(main);
        // shop_car places the order on this screen; with no address on file it is refused.
        older.findViewById(R.id.shop_car).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // killed in the background (the app's static fields gone) and restored, it still shows the goods
        Field kept = Activity_addshopcar.class.getDeclaredField("shoppingBean");
        // setAccessible lets the test write the field whatever its access. set(null, null) passes
        // no instance, since the field is static, and clears it.
        kept.setAccessible(true);
        kept.set(null, null);
        // Starting from the same intent makes the screen rebuild the goods from the intent alone.
        Activity restored = Host.start(older.getIntent());
        assertEquals(confirm.getSeller().get(0).getGoods().get(0).getGoods_title(), text(restored, R.id.shop_store_title));
        restored.findViewById(R.id.shop_car).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        addAddress("李华", 1);
        // The payment screen is closed unpaid, which leaves the order for the order list.
        submit(confirmBuying("202", 1)).finish();
        Activity orders = orders();
        // The only order is group 0 of the all tab; as its last child, the row carries the pay
        // button.
        child(list(orders, 0), 0, 0).findViewById(R.id.but_payment).performClick();
        Activity pay = Host.next(orders);
        // One of 202 costs 9.90, and paying it leaves 500.00 - 9.90 = 490.10.
        assertEquals("9.90", text(pay, R.id.tv_mo));
        assertEquals("成功", payByBalance(pay, "654321"));
        assertEquals("490.10", text(Host.start(pay.getIntent()), R.id.money));
    }

    @Test
    public void aCourseIsBoughtByBalanceOnce() {
        // Course 1 is bought from its detail screen through the same payment screen.
        Activity course = Host.start(new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("courseID", "1"));
        course.findViewById(R.id.tv_purchase).performClick();
        Host.settle();
        Activity pay = Host.next(course);
        assertTrue(pay instanceof ImmediatelyActivity);
        assertEquals("30", text(pay, R.id.tv_mo));
        assertEquals("成功", payByBalance(pay, "654321"));
        // The course costs 30, leaving 470.00.
        assertEquals("470.00", text(Host.start(pay.getIntent()), R.id.money));
        assertEquals("已购买该课程", payByBalance(pay, "654321"));
    }

    @Test
    public void theOutsidePaymentsAnswerUnpaidAndTheOrderStaysUnpaid() throws Exception {
        addAddress("李华", 1);
        // Points the app's order-number request at the server's sim path. It is cleared in finally
        // so later tests do not inherit it.
        System.setProperty("qizx.unionpayTnUrl", server.baseUrl() + "sim/getacptn");
        try {
            // UnionPay: an order number from the test server (here), then its control answers "fail"
            Activity pay = submit(confirmBuying("201", 1));
            pay.findViewById(R.id.ll_yinlian).performClick();
            Host.settle();
            pay.findViewById(R.id.but_invoice).performClick();
            // The payment answer comes from a thread outside the looper, so waitFor polls until an
            // alert dialog exists.
            AlertDialog result = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("支付失败！", Shadows.shadowOf(result).getMessage().toString());

            // Alipay: the SDK answers that nothing was paid, the screen says so and closes
            pay = submit(confirmBuying("204", 1));
            pay.findViewById(R.id.ll_zhifubao).performClick();
            Host.settle();
            pay.findViewById(R.id.but_invoice).performClick();
            // pay is reassigned, so the lambda needs this copy, which stays fixed.
            Activity paying = pay;
            // The lambda returns the screen only once it is finishing and null before that, which
            // keeps waitFor polling.
            waitFor(() -> paying.isFinishing() ? paying : null);
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            // Neither outside payment changed anything: both orders are still unpaid.
            assertEquals(Arrays.asList("待付款", "待付款"), states(orders(), 1));
        } finally {
            System.clearProperty("qizx.unionpayTnUrl");
        }
    }

    @Test
    public void anOrderMovesThroughTheTabsAndIsEvaluatedOnce() throws Exception {
        addAddress("李华", 1);
        // Three of 202 cost 29.70 and are paid at once; 205 is then ordered and left unpaid.
        assertEquals("成功", payByBalance(submit(confirmBuying("202", 3)), "654321"));
        Activity unpaid = submit(confirmBuying("205", 1));
        unpaid.finish();

        // cancelling: only while unpaid
        Activity orders = orders();
        // On the all tab the later, unpaid order comes first and the paid one second.
        assertEquals(Arrays.asList("待付款", "待发货"), states(orders, 0));
        ExpandableListView all = list(orders, 0);
        // The paid order's id is kept for the cancel call, for shipping and for the express
        // number.
        String paidId = order(all, 1).getOrder_id();
        // On the unpaid tab but_cans cancels; on the to-receive tab further down, the same button
        // shows logistics.
        child(list(orders, 1), 0, 0).findViewById(R.id.but_cans).performClick();
        Host.settle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orderList(orders, 1).getGroupCount());
        assertEquals(Arrays.asList("待发货"), states(orders(), 0));
        // This goes through the API directly, and the server refuses to cancel an order once it is
        // paid.
        assertEquals("只能取消待付款的订单", cancel(paidId));

        // the detail of the paid order
        child(list(orders, 2), 0, 0).findViewById(R.id.goodsid).performClick();
        Activity detail = Host.next(orders);
        assertTrue(detail instanceof OrderDetailActivity);
        // The detail lists the goods, state, total, receiver and the address added above.
        assertTrue(Host.texts(detail).containsAll(Arrays.asList("儿童彩色铅笔文具", "待发货", "29.70", "李华", "山东省青岛市市南区香港中路10号")));
        // an order the user doesn't have shows the server's message and no made-up detail
        OrderDetailActivity.startActivityWithParmeter(orders, "99999");
        Activity unknown = Host.next(orders);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // An unknown id leaves the detail list empty.
        assertEquals(0, ((RecyclerView) unknown.findViewById(R.id.order_recycler)).getAdapter().getItemCount());

        // shipped by the seller: waiting to be received, with its logistics
        ShopRoutes.ship(server, paidId);
        orders = orders();
        assertEquals(Arrays.asList("待收货"), states(orders, 3));
        child(list(orders, 3), 0, 0).findViewById(R.id.but_cans).performClick();
        Activity logistics = Host.next(orders);
        assertTrue(logistics instanceof LookLogisticsActivity);
        assertEquals("中通快递", text(logistics, R.id.express_way));
        // The express number the server gives is 2140 followed by the order id.
        assertEquals("2140" + paidId, text(logistics, R.id.express_number));
        assertEquals(2, ((RecyclerView) logistics.findViewById(R.id.traces)).getAdapter().getItemCount());

        // received with the pay password
        child(list(orders, 3), 0, 0).findViewById(R.id.but_payment).performClick();
        typePassword("111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        child(list(orders, 3), 0, 0).findViewById(R.id.but_payment).performClick();
        typePassword("654321");
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        orders = orders();
        // Once received, the order leaves the to-receive tab for the done tab.
        assertEquals(0, orderList(orders, 3).getGroupCount());
        assertEquals(Arrays.asList("已完成"), states(orders, 4));

        // evaluated once, with the rating bars; the evaluation shows among the goods' comments
        child(list(orders, 4), 0, 0).findViewById(R.id.but_evaluate).performClick();
        Host.settle();
        Activity evaluate = Host.next(orders);
        assertTrue(evaluate instanceof EvaluateActivity);
        ((TextView) evaluate.findViewById(R.id.evaluate_content)).setText("颜色很全，好用。");
        evaluate.findViewById(R.id.evaluate_btn).performClick();
        Host.settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A second evaluation of the same order is refused.
        evaluate.findViewById(R.id.evaluate_btn).performClick();
        Host.settle();
        assertEquals("该订单已评价", ShadowToast.getTextOfLatestToast());
        Activity goods = Host.start(new Intent(RuntimeEnvironment.getApplication(),
                com.android.qizx.education.activity.ShopDetailActivity.class).putExtra("shopdetailgoodid", "202"));
        // The goods page of 202 lists the new comment.
        assertTrue(Host.texts(goods).contains("颜色很全，好用。"));
        // left while its five tabs load, the orders screen gets no late reply
        assertEquals(0, Host.leftWhileLoading(orders.getIntent(), screen -> { }));
    }

    // ---- helpers: the app's own calls for what earlier tests did through the screens ----

    private void addToCart(String goods, int num) {
        // Same call as in confirmBuying except the last argument, "1" here for adding to the cart.
        BaseBean<?> reply = api.shopping(UserModel.getUser().getToken(), goods, "", String.valueOf(num), "1").toBlocking().first();
        assertEquals(0, reply.getCode());
    }

    private void addAddress(String name, int defaults) {
        // Every address gets the same region, street and phone; the defaults value is passed
        // through as given.
        assertEquals(0, api.getaddressEdit(UserModel.getUser().getToken(), "", "山东省", "青岛市", "市南区", name,
                "13900000002", "香港中路10号", "266000", defaults).toBlocking().first().getCode());
    }

    private String cancel(String orderId) {
        // Returns the server's message, success or refusal, rather than its code.
        return api.cancelOrder(UserModel.getUser().getToken(), Integer.parseInt(orderId)).toBlocking().first().message;
    }

    /** Buys the goods now as the goods page does, and opens the confirm screen with its intent. */
    private Activity confirmBuying(String goods, int num) {
        BaseBean<ShoppingBean> reply = api.shoppings(UserModel.getUser().getToken(), goods, "", String.valueOf(num), "2")
                .toBlocking().first();
        // The confirm screen's extras come from the reply: cart id, address id, total and type.
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), ConfirmActivity.class)
                .putExtra("ShopCarActivityID", reply.data.getCart_id())
                .putExtra("_id", reply.data.getAddress().getId())
                .putExtra("sum", reply.data.getTotal_price())
                .putExtra("type", reply.data.getType()));
    }

    /** Places the order and returns the payment screen it opens. */
    private static Activity submit(Activity confirm) {
        confirm.findViewById(R.id.tv_submit).performClick();
        Host.settle();
        Activity pay = Host.next(confirm);
        // Placing an order must lead to ImmediatelyActivity, checked before the screen is
        // returned.
        assertTrue(pay instanceof ImmediatelyActivity);
        return pay;
    }

    /** Pays with the balance, typing the password on the pad; returns the server's answer. */
    private static String payByBalance(Activity pay, String password) {
        // ln_Wal chooses the balance, and but_invoice then opens the password pad.
        pay.findViewById(R.id.ln_Wal).performClick();
        Host.settle();
        pay.findViewById(R.id.but_invoice).performClick();
        typePassword(password);
        // Once the pad is filled, the latest toast is the server's answer.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void typePassword(String password) {
        // The pad is the content of the app's latest popup window; each digit key is found by a
        // tag equal to that digit.
        View pad = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (char digit : password.toCharArray()) pad.findViewWithTag(String.valueOf(digit)).performClick();
        // Settling once, after the last digit, lets the submission and the reply run.
        Host.settle();
    }

    /** My orders, opened from the "my" tab. */
    private static Activity orders() {
        // A fresh main screen each time, so the orders screen loads the server's current state.
        Activity main = Host.follow(Host.launcher());
        main.findViewById(R.id.rb_my).performClick();
        Host.settle();
        my(main).findViewById(R.id.ln_order).performClick();
        Activity orders = Host.next(main);
        assertTrue(orders instanceof OrderActivity);
        return orders;
    }

    /** The list of the orders tab (0 all, 1 unpaid, 2 to ship, 3 to receive, 4 done). */
    private static ExpandableListView list(Activity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // A tab's fragment comes from the pager's adapter. Its view must already exist, since
        // getView is null before the fragment creates it.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.can_content_view);
    }

    private static ExpandableListAdapter orderList(Activity orders, int tab) {
        return list(orders, tab).getExpandableListAdapter();
    }

    private static List<String> states(Activity orders, int tab) {
        List<String> states = new ArrayList<>();
        ExpandableListView list = list(orders, tab);
        // One state per order group, read from the tv_payment text of the group view.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            states.add(text(group(list, i), R.id.tv_payment));
        }
        return states;
    }

    private static AllBean order(ExpandableListView list, int group) {
        // The group object is the order bean, which gives its id.
        return (AllBean) list.getExpandableListAdapter().getGroup(group);
    }

    private static View my(Activity main) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) return fragment.getView();
        }
        throw new AssertionError("no my tab");
    }

    private static View group(ExpandableListView list, int group) {
        // A fresh group view, built expanded, with no view to reuse and a new FrameLayout as
        // parent.
        return list.getExpandableListAdapter().getGroupView(group, true, null, new FrameLayout(list.getContext()));
    }

    /** The row of the goods, as the list shows it (the last row of an order carries its buttons). */
    private static View child(ExpandableListView list, int group, int child) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // isLastChild is true only for the final index: with 2 children, child 1 is last and gets
        // the order's buttons.
        return adapter.getChildView(group, child, child == adapter.getChildrenCount(group) - 1, null,
                new FrameLayout(list.getContext()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the answer of a payment thread (not RxJava work) is there. */
    private static <T> T waitFor(java.util.concurrent.Callable<T> answer) throws Exception {
        // Up to 200 rounds of settle, check and a 50 ms sleep, about ten seconds, before failing.
        for (int i = 0; i < 200; i++) {
            Host.settle();
            T value = answer.call();
            // Null means not yet; any non-null answer ends the wait.
            if (value != null) return value;
            Thread.sleep(50);
        }
        throw new AssertionError("no answer");
    }
}
