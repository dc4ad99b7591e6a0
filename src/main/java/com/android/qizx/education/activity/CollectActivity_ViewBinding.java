/*
 * Binds CollectActivity's TabLayout and ViewPager fields to the tablayout and viewpager ids. When
 * built from the activity alone, it searches the window's decor view. Each lookup fails with the
 * field's name if the view is missing or of the wrong type. unbind nulls both fields and throws if
 * called twice.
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

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.mytablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mytablayout'", TabLayout.class);
    target.mytabViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mytabViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytablayout = null;
    target.mytabViewpager = null;
  }
}
