/*
 * Binds ClipImageActivity's views to its fields and routes clicks on the cancel and OK buttons to
 * the activity's single onViewClicked method. The constructor looks up each view under the given
 * root and fails if a required view is missing. It keeps the clickable views so that unbind can
 * later detach their listeners and clear the activity's fields. A binding can be unbound only
 * once.
 */
package com.android.qizx.education.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class ClipImageActivity_ViewBinding implements Unbinder {
    private ClipImageActivity target;

    private View view2131296353;
    private View view2131296337;

    @UiThread
    public ClipImageActivity_ViewBinding(ClipImageActivity target) {
        // With no root given, views are looked up under the activity window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
        this.target = target;

        View view;
        target.clipViewLayout1 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout1, "field 'clipViewLayout1'", ClipViewLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        view2131296353 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
        // do not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
        target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", TextView.class);
        view2131296337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClipImageActivity target = this.target;
        // The target field also marks whether the binding is live. It is nulled on the first call,
        // so a second call throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clipViewLayout1 = null;
        target.btnCancel = null;
        target.btOk = null;

        // Removing the listeners stops later clicks from reaching an activity whose fields have
        // already been cleared.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
    }
}
