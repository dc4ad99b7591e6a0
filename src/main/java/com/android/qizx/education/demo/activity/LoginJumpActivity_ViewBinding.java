/*
 * Fills the three views LoginJumpActivity uses, its back and title texts and its video frame, from
 * a view tree, and clears them again on unbind so the activity holds no views afterwards.
 */
package com.android.qizx.education.demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class LoginJumpActivity_ViewBinding implements Unbinder {
  private LoginJumpActivity target;

  @UiThread
  public LoginJumpActivity_ViewBinding(LoginJumpActivity target) {
    // Searching from the window's decor view reaches every view the activity has set as its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginJumpActivity_ViewBinding(LoginJumpActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginJumpActivity target = this.target;
    // Unbinding twice throws, since the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.flVideo = null;
  }
}
