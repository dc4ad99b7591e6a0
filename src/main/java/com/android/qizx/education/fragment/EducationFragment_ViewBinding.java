/*
 * Binds the education fragment's layout views into its fields and clears them again. The
 * constructor looks up each view by id under the source root and stores it on the target. unbind
 * nulls those same fields, so it must run once after the constructor and never twice.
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

public class EducationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private EducationFragment target;

  @UiThread
  public EducationFragment_ViewBinding(EducationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source layout or the view is not of the
    // stated class, so a layout change fails here at bind time instead of later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.ivMessages = Utils.findRequiredViewAsType(source, R.id.iv_Messages, "field 'ivMessages'", ImageView.class);
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", MyScrollView.class);
    target.educationSearch = Utils.findRequiredViewAsType(source, R.id.education_Search, "field 'educationSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tablayout = null;
    target.ivMessages = null;
    target.set = null;
    target.viewpager = null;
    target.svScroll = null;
    target.educationSearch = null;
  }
}
