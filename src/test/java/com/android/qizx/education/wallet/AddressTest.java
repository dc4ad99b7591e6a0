package com.android.qizx.education.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.AddressActivity;
import com.android.qizx.education.activity.CompileActivity;
import com.android.qizx.education.activity.SelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The address book through SelectActivity (as the order and invoice screens open
 * it), AddressActivity, CompileActivity with its region pickers, and AddressAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.logIn();
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultDeletedAndChosen() {
        Activity select = Host.start(new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class));
        assertEquals(0, rows(select).getChildCount());

        // a new address from the select screen's button; a missing field is refused by the form
        select.findViewById(R.id.but_com).performClick();
        Activity compile = Host.next(select);
        assertTrue(compile instanceof CompileActivity);
        compile.findViewById(R.id.but_com).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(compile, R.id.tv_name, "李华");
        type(compile, R.id.tv_mobile, "13900000002");
        type(compile, R.id.tv_zipcode, "266000");
        type(compile, R.id.tv_address, "香港中路10号");
        compile.findViewById(R.id.but_com).performClick();
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());
        // a province changed after its cities loaded: the city list holds only the new one's
        pickRegion(compile, R.id.ln_province, "广东省");
        pickRegion(compile, R.id.ln_province, "山东省");
        pickRegion(compile, R.id.ll_city, "青岛市");
        pickRegion(compile, R.id.ll_district, "市南区");
        assertEquals("山东省", text(compile, R.id.tv_province));
        assertEquals("青岛市", text(compile, R.id.tv_city));
        assertEquals("市南区", text(compile, R.id.tv_district));
        ((CheckBox) compile.findViewById(R.id.cb)).setChecked(true);
        compile.findViewById(R.id.but_com).performClick();
        Host.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Activity list = Host.next(compile);
        assertTrue(list instanceof AddressActivity);
        RecyclerView rows = rows(list);
        assertEquals(1, rows.getChildCount());
        assertEquals("山东省青岛市市南区香港中路10号", text(rows.getChildAt(0), R.id.tv_address));
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_default)).isChecked());

        // a second default address takes the mark from the first: one default at a time
        list.findViewById(R.id.but_com).performClick();
        compile = Host.next(list);
        type(compile, R.id.tv_name, "王芳");
        type(compile, R.id.tv_mobile, "13900000003");
        type(compile, R.id.tv_zipcode, "100020");
        type(compile, R.id.tv_address, "建国路1号");
        pickRegion(compile, R.id.ln_province, "北京市");
        pickRegion(compile, R.id.ll_city, "北京市");
        pickRegion(compile, R.id.ll_district, "朝阳区");
        ((CheckBox) compile.findViewById(R.id.cb)).setChecked(true);
        compile.findViewById(R.id.but_com).performClick();
        Host.settle();
        list = Host.next(compile);
        rows = rows(list);
        assertEquals(2, rows.getChildCount());
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_default)).isChecked());
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.cb_default)).isChecked());

        // the first one made default again in the list: the server keeps only it as default
        rows.getChildAt(0).findViewById(R.id.cb_default).performClick();
        Host.settle();
        assertEquals("设置默认成功", ShadowToast.getTextOfLatestToast());

        // editing loads the saved address into the form and saves the change
        rows.getChildAt(0).findViewById(R.id.tv_compile).performClick();
        compile = Host.next(list);
        assertEquals("李华", text(compile, R.id.tv_name));
        assertEquals("山东省", text(compile, R.id.tv_province));
        assertEquals("青岛市", text(compile, R.id.tv_city));
        assertTrue(((CheckBox) compile.findViewById(R.id.cb)).isChecked());
        type(compile, R.id.tv_name, "李华华");
        compile.findViewById(R.id.but_com).performClick();
        Host.settle();
        list = Host.next(compile);
        rows = rows(list);
        assertEquals("李华华", text(rows.getChildAt(0), R.id.tv_name));
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_default)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(1).findViewById(R.id.cb_default)).isChecked());

        // deleting removes the row here and on the server
        rows.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        Host.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(list).getChildCount());

        // the select screen hands the chosen address back to its caller
        select = Host.start(new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class));
        rows = rows(select);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        ShadowActivity shadow = Shadows.shadowOf(select);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("李华华", shadow.getResultIntent().getStringExtra("SelectActivityNAME"));
        assertEquals("山东省青岛市市南区香港中路10号", shadow.getResultIntent().getStringExtra("SelectActivityADDRESS"));
        assertTrue(select.isFinishing());
    }

    /** Opens the picker under the field, lets its region list load, and taps the entry shown with the name. */
    private static void pickRegion(Activity compile, int field, String name) {
        Host.settle();
        compile.findViewById(field).performClick();
        Host.choose(name);
    }

    /** The activity's list, laid out so that its rows exist. */
    static RecyclerView rows(Activity activity) {
        Host.settle();
        RecyclerView rows = activity.findViewById(R.id.rv_views);
        if (rows == null) rows = activity.findViewById(R.id.re_view3);
        if (rows == null) rows = activity.findViewById(R.id.can_content_view);
        Host.layOut(rows);
        return rows;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
