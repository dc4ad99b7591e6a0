/*
 * Looks up ShoppingFragment's six view fields by id in a given layout and clears them later. Each
 * lookup casts to the field's declared type and fails if the view is missing or has another type,
 * so the layout must contain all six ids. unbind nulls the fields and the held target, and a
 * second call throws IllegalStateException.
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
import com.youth.banner.Banner;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  @UiThread
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mytablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mytablayout'", TabLayout.class);
    target.mytabViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mytabViewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets one null check reject a repeated unbind before any
    // field is changed.
    ShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.ivMessage = null;
    target.ivSetting = null;
    target.banner = null;
    target.mytablayout = null;
    target.mytabViewpager = null;
  }
}
