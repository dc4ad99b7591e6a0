/*
 * Binds PaymentActivity's six views by id from the given root view. unbind clears them again so
 * that the activity no longer holds references to them.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which nulls it so that a second call is rejected.
     */
    private PaymentActivity target;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Defaults the search root to the window's decor view, which covers the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated type. A layout
        // missing any of these views therefore fails during binding rather than on first use.
        target.edOriginal = Utils.findRequiredViewAsType(source, R.id.ed_original, "field 'edOriginal'", EditText.class);
        target.edNews = Utils.findRequiredViewAsType(source, R.id.ed_news, "field 'edNews'", EditText.class);
        target.edNewspwd = Utils.findRequiredViewAsType(source, R.id.ed_newspwd, "field 'edNewspwd'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        target.tvCodes = Utils.findRequiredViewAsType(source, R.id.tv_codes, "field 'tvCodes'", TextView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edOriginal = null;
        target.edNews = null;
        target.edNewspwd = null;
        target.edCode = null;
        target.tvCodes = null;
        target.tvAffirm = null;
    }
}
