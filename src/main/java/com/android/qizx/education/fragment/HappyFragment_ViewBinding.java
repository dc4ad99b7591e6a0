/*
 * Binds the views of the HappyFragment layout to the fragment's fields and clears them again. The
 * constructor looks up each view by id in the given root view and assigns it with a type check.
 * unbind() then nulls the same fields, so the fragment holds no views after its layout is gone.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.widget.CustomViewPager;
import com.android.qizx.education.widget.MyScrollView;
import com.youth.banner.Banner;

public class HappyFragment_ViewBinding implements Unbinder {
    private HappyFragment target;

    @UiThread
    public HappyFragment_ViewBinding(HappyFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes the binding throw
        // at once, with the quoted field name in the message, instead of leaving a null field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
        target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", MyScrollView.class);
        target.ivMessaged = Utils.findRequiredViewAsType(source, R.id.iv_Messaged, "field 'ivMessaged'", ImageView.class);
        target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
        target.vacationSearch = Utils.findRequiredViewAsType(source, R.id.vacationSearch, "field 'vacationSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HappyFragment target = this.target;
        // A second unbind() call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset, so the fragment keeps no reference to the
        // destroyed view tree.
        target.banner = null;
        target.tablayout = null;
        target.viewpager = null;
        target.svScroll = null;
        target.ivMessaged = null;
        target.ivSet = null;
        target.vacationSearch = null;
    }
}
