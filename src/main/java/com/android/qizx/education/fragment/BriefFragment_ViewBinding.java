/*
 * Keeps BriefFragment as its target only from construction to unbind, and reads its view from
 * whatever source tree it is given.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

/**
 * Looks up the text view of BriefFragment; unbind sets it back to null.
 */
public class BriefFragment_ViewBinding implements Unbinder {
    private BriefFragment target;

    @UiThread
    public BriefFragment_ViewBinding(BriefFragment target, View source) {
        this.target = target;

        // A missing tv_content, or one that is not a TextView, raises an error naming tvContent.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BriefFragment target = this.target;
        // A second unbind throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
