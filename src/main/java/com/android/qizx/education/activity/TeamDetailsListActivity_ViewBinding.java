/*
 * Connects the four view fields of TeamDetailsListActivity to views in its layout and clears them
 * again. The one-argument constructor searches the activity's decor view. Each lookup requires the
 * id to exist with the stated type. unbind nulls every field and works once; a second call throws
 * IllegalStateException.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.widget.CustomViewPager;
import com.android.qizx.education.widget.MyScrollView;
import com.youth.banner.Banner;

public class TeamDetailsListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private TeamDetailsListActivity target;

  @UiThread
  public TeamDetailsListActivity_ViewBinding(TeamDetailsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailsListActivity_ViewBinding(TeamDetailsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted field
    // name appears in the message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tablayout = null;
    target.viewpager = null;
    target.svScroll = null;
  }
}
