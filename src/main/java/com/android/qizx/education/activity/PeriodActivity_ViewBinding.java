/*
 * Binds PeriodActivity's single ln field to its LinearLayout by id, searching the decor view when
 * given only the activity. unbind clears the field and the stored target, and it throws if called
 * a second time.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class PeriodActivity_ViewBinding implements Unbinder {
    private PeriodActivity target;

    @UiThread
    public PeriodActivity_ViewBinding(PeriodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeriodActivity_ViewBinding(PeriodActivity target, View source) {
        this.target = target;

        // Throws when R.id.ln is missing or is not a LinearLayout.
        target.ln = Utils.findRequiredViewAsType(source, R.id.ln, "field 'ln'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeriodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ln = null;
    }
}
