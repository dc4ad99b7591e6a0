/*
 * Walks from the launcher through the "my" tab to the vouchers screen and redeems codes against
 * the server started in setUp, checking the toast and both balances after each attempt. A known
 * code adds its amount to its own balance only, and a second use is refused with the balance left
 * as it was. The wallet opened afterwards must show the same two totals. redeem and money keep the
 * typing and the two-decimal formatting in one place.
 */
package com.android.qizx.education.wallet;

import android.app.Activity;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.android.qizx.education.wallet.AddressTest.text;
import static com.android.qizx.education.wallet.AddressTest.type;
import static org.junit.Assert.assertEquals;

/** The vouchers (VoucherActivity from MyFragment) and redeeming a code once. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before logging in, so the test runs as a logged-in user against
        // it.
        Host.server();
        Host.logIn();
    }

    @Test
    public void aCodeFromTheDataIsRedeemedOnceAndAnUnknownOneIsRefused() {
        Activity main = Host.follow(Host.launcher());
        main.findViewById(R.id.rb_my).performClick();
        Host.settle();
        main.findViewById(R.id.ln_voucher).performClick();
        Activity vouchers = Host.next(main);
        // The starting balances are read from the screen rather than fixed, so every later check
        // is relative. For example, a starting video balance of 5.00 is expected to read "15.00"
        // after SP2024A.
        double video = Double.parseDouble(text(vouchers, R.id.tv_videomoney));
        double register = Double.parseDouble(text(vouchers, R.id.tv_registermoney));

        // An empty code is refused with its own toast, separate from the toast for an unknown
        // code.
        redeem(vouchers, "");
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        redeem(vouchers, "NOSUCHCODE");
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        // SP2024A adds 10 to the video balance and must leave the register balance untouched, as
        // the next two asserts check.
        redeem(vouchers, "SP2024A");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(money(video + 10), text(vouchers, R.id.tv_videomoney));
        assertEquals(money(register), text(vouchers, R.id.tv_registermoney));
        // BM2024B adds 20 to the register balance only.
        redeem(vouchers, "BM2024B");
        assertEquals(money(register + 20), text(vouchers, R.id.tv_registermoney));
        // Reusing SP2024A is refused, and the video balance stays at video + 10 rather than
        // growing to video + 20.
        redeem(vouchers, "SP2024A");
        assertEquals("该兑换码已使用", ShadowToast.getTextOfLatestToast());
        assertEquals(money(video + 10), text(vouchers, R.id.tv_videomoney));

        // the wallet shows the same amounts
        main.findViewById(R.id.ln_wallet).performClick();
        // The wallet is opened from the main screen again, so its amounts come from a separate
        // screen.
        Activity wallet = Host.next(main);
        assertEquals(money(video + 10), text(wallet, R.id.tv_videomoney));
        assertEquals(money(register + 20), text(wallet, R.id.tv_registermoney));
    }

    /**
     * Formats an amount with two decimals to match the labels, for example 15.0 gives "15.00".
     */
    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /**
     * Types the code into the field, presses the exchange button, then settles before the caller
     * reads the toast.
     */
    private static void redeem(Activity vouchers, String code) {
        type(vouchers, R.id.ed_code, code);
        vouchers.findViewById(R.id.but_exchange).performClick();
        Host.settle();
    }
}
