/*
 * Binds the two grids of IndustyMalsFragment by id when the constructor runs, and unbind() nulls
 * both fields again. A missing view or a view of the wrong class makes the constructor throw.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.widget.NoScrollGridView;

public class IndustyMalsFragment_ViewBinding implements Unbinder {
    private IndustyMalsFragment target;

    @UiThread
    public IndustyMalsFragment_ViewBinding(IndustyMalsFragment target, View source) {
        this.target = target;

        target.rlShopkind = Utils.findRequiredViewAsType(source, R.id.rl_shopkind, "field 'rlShopkind'", NoScrollGridView.class);
        target.nslgGussyoulike = Utils.findRequiredViewAsType(source, R.id.nslg_gussyoulike, "field 'nslgGussyoulike'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustyMalsFragment target = this.target;
        // unbind() may run only once: target is cleared just below, so a repeat call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlShopkind = null;
        target.nslgGussyoulike = null;
    }
}
