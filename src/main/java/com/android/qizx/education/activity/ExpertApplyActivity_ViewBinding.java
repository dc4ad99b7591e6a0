/*
 * Finds the TabLayout and ViewPager under the given root, or under the activity's decor view,
 * checks their types and stores them in ExpertApplyActivity. unbind nulls both fields and throws
 * IllegalStateException if it is called again.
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

public class ExpertApplyActivity_ViewBinding implements Unbinder {
  private ExpertApplyActivity target;

  @UiThread
  public ExpertApplyActivity_ViewBinding(ExpertApplyActivity target) {
    // Defaults the search root to the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertApplyActivity_ViewBinding(ExpertApplyActivity target, View source) {
    this.target = target;

    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", TabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.vpView = null;
  }
}
