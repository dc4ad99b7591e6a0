/*
 * Binds the single grid of IndustyShopFragment by id in the constructor and nulls it in unbind();
 * a missing or mistyped view makes binding fail.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.widget.NoScrollGridView;

public class IndustyShopFragment_ViewBinding implements Unbinder {
    private IndustyShopFragment target;

    @UiThread
    public IndustyShopFragment_ViewBinding(IndustyShopFragment target, View source) {
        this.target = target;

        target.rlShopkind = Utils.findRequiredViewAsType(source, R.id.rl_shopkind, "field 'rlShopkind'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustyShopFragment target = this.target;
        // Only the first unbind() succeeds, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlShopkind = null;
    }
}
