/*
 * Binds OrderActivity's TabLayout and ViewPager into its fields, and clears them on a single
 * unbind call.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Looks up views from the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not of the given type.
    target.mytablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mytablayout'", TabLayout.class);
    target.mytabViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mytabViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Nulling target makes a repeated unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout = null;
    target.mytabViewpager = null;
  }
}
