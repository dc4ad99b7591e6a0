package com.android.qizx.education.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.RechargeActivity;
import com.android.qizx.education.bean.AddressBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.login.ShoppingBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.http.HttpHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.android.qizx.education.wallet.AddressTest.rows;
import static com.android.qizx.education.wallet.AddressTest.text;
import static com.android.qizx.education.wallet.AddressTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The wallet (WalletActivity from MyFragment) with its recharge card form
 * (CardFragment), recharging by amount through WeChat or Alipay, and the transaction records
 * (RechargeActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.logIn();
    }

    @Test
    public void cardsRechargeOnceAmountsGoToThePaymentAppsAndRecordsAreListed() throws Exception {
        Activity main = Host.follow(Host.launcher());
        main.findViewById(R.id.rb_my).performClick();
        Host.settle();
        main.findViewById(R.id.ln_wallet).performClick();
        Activity wallet = Host.next(main);
        assertEquals("500.00", text(wallet, R.id.tv_balance));

        // a recharge card: the form's length rule, an unknown card, a card from the data, used once
        card(wallet, "88000000000000", "100000000000001");
        assertEquals("卡号必须为15位", ShadowToast.getTextOfLatestToast());
        card(wallet, "880000000000009", "100000000000009");
        assertEquals("卡号或密码错误", ShadowToast.getTextOfLatestToast());
        card(wallet, "880000000000001", "100000000000001");
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        done.findViewById(R.id.but_coms).performClick();
        card(wallet, "880000000000001", "100000000000001");
        assertEquals("该充值卡已使用", ShadowToast.getTextOfLatestToast());

        // an amount goes to WeChat or Alipay, which can't pay here: the balance stays
        wallet.findViewById(R.id.but_recharge).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) wallet.findViewById(R.id.rg_money)).getChildAt(1).performClick();
        wallet.findViewById(R.id.but_recharge).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        wallet.findViewById(R.id.ll_weixin).performClick();
        wallet.findViewById(R.id.but_recharge).performClick();
        Host.settle();
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
        wallet.findViewById(R.id.ll_zhifubao).performClick();
        wallet.findViewById(R.id.but_recharge).performClick();
        for (int i = 0; i < 100 && !"支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(50);
            Host.settle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // a payment from the balance; the wallet opened again shows card and payment counted
        double paid = payFromBalance();
        main.findViewById(R.id.ln_wallet).performClick();
        wallet = Host.next(main);
        assertEquals(String.format("%.2f", 600 - paid), text(wallet, R.id.tv_balance));

        // the records, newest first: the payment and the card recharge; refresh and load-more
        wallet.findViewById(R.id.lib_title_right).performClick();
        Activity records = Host.next(wallet);
        assertTrue(records instanceof RechargeActivity);
        RecyclerView rows = rows(records);
        assertEquals(2, rows.getChildCount());
        assertEquals("支付", text(rows.getChildAt(0), R.id.tv_volume));
        assertEquals("充值", text(rows.getChildAt(1), R.id.tv_volume));
        assertEquals("充值卡充值", text(rows.getChildAt(1), R.id.tv_roll));
        assertTrue(text(rows.getChildAt(1), R.id.tv_money).contains("100.00"));
        for (int i = 0; i < 10; i++) payFromBalance();
        drag(records, 300);
        assertEquals(10, rows(records).getAdapter().getItemCount());
        drag(records, -300);
        assertEquals(12, rows(records).getAdapter().getItemCount());
        drag(records, -300);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(records).getAdapter().getItemCount());
    }

    private static void card(Activity wallet, String number, String password) {
        type(wallet, R.id.ed_import, number);
        type(wallet, R.id.ed_pwd, password);
        wallet.findViewById(R.id.but_commits).performClick();
        Host.settle();
    }

    /** Pulls the record list down (refresh) or up (load more) by the finger's way, and lets go. */
    private static void drag(Activity records, int way) {
        rows(records).scrollToPosition(way > 0 ? 0 : rows(records).getAdapter().getItemCount() - 1);
        View layout = records.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        float y = way > 0 ? 100 : 700;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + way * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, y + way, 0));
        Host.settle();
    }

    /**
     * Buys one item of goods and pays the order from the balance through the app's own calls
     * (Buy/shopping and Buy/flashBuy as the goods screens send them, then Buy/purchase as
     * ImmediatelyActivity sends it: type 2, the balance mode 4, the pay password); returns the
     * amount paid.
     */
    static double payFromBalance() {
        RemoteApi api = HttpHelp.getInstance().create(RemoteApi.class);
        String token = UserModel.getUser().getToken();
        List<AddressBean> addresses = api.getaddressList(token).toBlocking().first().data;
        if (addresses.isEmpty()) {
            api.getaddressEdit(token, null, "山东省", "青岛市", "市南区", "李华", "13900000002", "香港中路10号", "266000", 1)
                    .toBlocking().first();
            addresses = api.getaddressList(token).toBlocking().first().data;
        }
        ShoppingBean cart = api.shoppings(token, "201", "蓝色 基础款", "1", "2").toBlocking().first().data;
        String order = api.flashBuy(token, Integer.parseInt(cart.getCart_id()), Integer.parseInt(addresses.get(0).getId()),
                "", "2").toBlocking().first().data.getOrder_id();
        BaseBean reply = api.purchase(token, 2, 4, Integer.parseInt(order), cart.getTotal_price(), "654321").toBlocking().first();
        assertEquals(reply.message, 0, reply.getCode());
        return Double.parseDouble(cart.getTotal_price());
    }
}
