/*
 * Covers invoice titles and an invoice application end to end, starting from the "my" tab of the
 * main screen after setUp's Host.server and Host.logIn. The test saves an enterprise title and a
 * personal title and edits them. It makes an amount invoiceable through WalletTest.payFromBalance
 * and applies with a title picked in BillActivity and an address picked in SelectActivity. It then
 * checks the server's record through a blocking RemoteApi call, and finally deletes a title. The
 * list and text helpers come from AddressTest, and answer passes each picker's result to its
 * caller by hand through receiveResult.
 */
package com.android.qizx.education.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.BillActivity;
import com.android.qizx.education.activity.InvoiceActivity;
import com.android.qizx.education.activity.InvoiceDetailsActivity;
import com.android.qizx.education.activity.InvoicesActivity;
import com.android.qizx.education.activity.SelectActivity;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.PersonalCenterBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.http.HttpHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.android.qizx.education.wallet.AddressTest.rows;
import static com.android.qizx.education.wallet.AddressTest.text;
import static com.android.qizx.education.wallet.AddressTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Invoice titles (InvoiceActivity, InvoiceDetailsActivity with its enterprise and
 * personal forms) and an application (InvoicesActivity with BillActivity and SelectActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the test begins from a fresh Host.server and login.
        Host.server();
        Host.logIn();
    }

    @Test
    public void titlesAreSavedEditedAppliedForAndDeleted() {
        Activity main = Host.follow(Host.launcher());
        // The "my" tab loads before its invoice entry is tapped, which is why settle comes between
        // the two clicks.
        main.findViewById(R.id.rb_my).performClick();
        Host.settle();
        main.findViewById(R.id.ln_invoice).performClick();
        Activity invoices = Host.next(main);
        // The list starts with no titles, and the amount shows only the currency sign because
        // nothing is invoiceable yet.
        assertEquals(0, rows(invoices).getChildCount());
        assertEquals("￥", text(invoices, R.id.tv_mon));

        // an enterprise title: the form checks its fields, the subject comes from its list
        invoices.findViewById(R.id.lib_title_right).performClick();
        Activity details = Host.next(invoices);
        // Submitting an empty form is refused on its first check, the title.
        details.findViewById(R.id.but_com).performClick();
        assertEquals("发票抬头不能为空", ShadowToast.getTextOfLatestToast());
        type(details, R.id.ed_qtitle, "青岛海川科技有限公司");
        type(details, R.id.ed_qidennumber, "91370200MA3C000001");
        type(details, R.id.tv_qaddress, "青岛市市南区香港中路10号");
        type(details, R.id.tv_qmobile, "0532-80000001");
        type(details, R.id.tv_qopening_bank, "工商银行青岛分行");
        type(details, R.id.tv_qbank_account, "3803020109000000001");
        type(details, R.id.tv_qremark, "培训发票");
        details.findViewById(R.id.but_com).performClick();
        // Every typed field passes, and the subject, which can only be picked, is what is missing.
        assertEquals("开票科目不能为空", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.ln_linearLayouts).performClick();
        // Entry 0 of the subject list that just opened fills the subject field with 培训费.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
        assertEquals("培训费", text(details, R.id.tv_qsubject));
        details.findViewById(R.id.but_com).performClick();
        Host.settle();
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // A successful save moves on to a new invoice list, which shows the title just saved.
        invoices = Host.next(details);
        RecyclerView rows = rows(invoices);
        assertEquals(1, rows.getChildCount());
        assertEquals("青岛海川科技有限公司", text(rows.getChildAt(0), R.id.tv_title));

        // a personal title on the other tab
        details.findViewById(R.id.bu_information).performClick();
        // The details activity from the first save is reused here to switch to the personal tab.
        Host.settle();
        type(details, R.id.tv_ptitle, "张明");
        details.findViewById(R.id.ln_linearLayout).performClick();
        // Entry 3 of the personal subject list is the value read back as 资料费 when this title is
        // opened again.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(3);
        type(details, R.id.tv_premark, "资料");
        type(details, R.id.tv_pmony, "120");
        details.findViewById(R.id.but_com).performClick();
        Host.settle();
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        invoices = Host.next(details);
        rows = rows(invoices);
        assertEquals(2, rows.getChildCount());

        // editing the enterprise title: it opens on its own tab, filled, and is saved in place
        rows.getChildAt(0).performClick();
        details = Host.next(invoices);
        // Opening row 0 fills the enterprise tab with the saved values.
        assertEquals("青岛海川科技有限公司", text(details, R.id.ed_qtitle));
        assertEquals("培训费", text(details, R.id.tv_qsubject));
        type(details, R.id.ed_qtitle, "青岛海川教育科技有限公司");
        details.findViewById(R.id.but_com).performClick();
        Host.settle();
        invoices = Host.next(details);
        rows = rows(invoices);
        // The count stays at 2 and row 0 takes the new title, so the edit replaced the title
        // instead of adding one.
        assertEquals(2, rows.getChildCount());
        assertEquals("青岛海川教育科技有限公司", text(rows.getChildAt(0), R.id.tv_title));
        rows.getChildAt(1).performClick();
        details = Host.next(invoices);
        assertEquals("张明", text(details, R.id.tv_ptitle));
        // The personal subject picked as entry 3 is shown in the field with id tv_pbank_account.
        assertEquals("资料费", text(details, R.id.tv_pbank_account));

        // a paid purchase (with an address) makes an amount invoiceable; the application takes a
        // title and an address
        String token = UserModel.getUser().getToken();
        // The token read just above is kept for the direct server query after the application.
        WalletTest.payFromBalance();
        main.findViewById(R.id.ln_invoice).performClick();
        invoices = Host.next(main);
        String amount = text(invoices, R.id.tv_mon);
        // A text longer than the bare "￥" means an amount now follows the sign.
        assertTrue(amount.length() > 1);
        invoices.findViewById(R.id.but_invoice).performClick();
        Activity apply = Host.next(invoices);
        assertTrue(apply instanceof InvoicesActivity);
        // The application screen shows the same amount text as the list.
        assertEquals(amount, text(apply, R.id.tv_mos));
        apply.findViewById(R.id.but_com).performClick();
        assertEquals("发票抬头不能为空", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.ln_rise).performClick();
        Activity bill = Host.next(apply);
        assertTrue(bill instanceof BillActivity);
        rows(bill).getChildAt(0).performClick();
        // The title picked in BillActivity reaches the application only after answer delivers the
        // result.
        answer(apply, bill);
        assertEquals("青岛海川教育科技有限公司", text(apply, R.id.tv_titles));
        apply.findViewById(R.id.ln_site).performClick();
        Activity select = Host.next(apply);
        assertTrue(select instanceof SelectActivity);
        rows(select).getChildAt(0).performClick();
        answer(apply, select);
        assertEquals("山东省青岛市市南区香港中路10号", text(apply, R.id.tv_sites));
        apply.findViewById(R.id.but_com).performClick();
        Host.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        invoices = Host.next(apply);
        assertTrue(invoices instanceof InvoiceActivity);
        // After applying, the list shows the bare sign again, so the amount was used by the
        // application.
        assertEquals("￥", text(invoices, R.id.tv_mon));
        // toBlocking().first() waits for the first response, so the check reads the server's data
        // directly and not the screen's.
        BaseBean<List<PersonalCenterBean>> applied = HttpHelp.getInstance().create(RemoteApi.class).invoice(token).toBlocking().first();
        assertEquals(1, applied.data.size());
        assertEquals("青岛海川教育科技有限公司", applied.data.get(0).getTitle());
        // getRegion holds the applied amount; adding the currency sign makes it comparable with
        // the on-screen text.
        assertEquals(amount, "￥" + applied.data.get(0).getRegion());

        // a long press deletes a title after the dialog's confirmation
        rows = rows(invoices);
        // Row 1 is the personal title; a long press opens a dialog, and its but_coms view confirms
        // the delete.
        rows.getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.but_coms).performClick();
        Host.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(invoices).getChildCount());
        // A new list started from the same intent also has one row, so the delete reached the
        // server.
        assertEquals(1, rows(Host.start(invoices.getIntent())).getChildCount());
    }

    /** Hands the picker's result back to the screen that started it for one. */
    private static void answer(Activity caller, Activity picker) {
        ShadowActivity shadow = Shadows.shadowOf(picker);
        // The picker's own intent is used as the request, together with the result code and data
        // it set before finishing.
        Shadows.shadowOf(caller).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // Settling lets the caller's reaction to the result, such as filling its field, finish
        // before the next check.
        Host.settle();
    }
}
