/*
 * Connects EducationPresenceActivity's annotated fields to views by id and sends clicks on the
 * "ll_linear" row to onViewClicked; unbind undoes both. Every lookup is required, so Butter Knife
 * throws, naming the field or method, if an id is missing or its view has the wrong type.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.widget.FlexBoxLayout;
import com.youth.banner.Banner;

public class EducationPresenceActivity_ViewBinding implements Unbinder {
  private EducationPresenceActivity target;

  /**
   * Keeps the row that received the click listener, so unbind can remove it.
   */
  private View view2131296789;

  @UiThread
  public EducationPresenceActivity_ViewBinding(EducationPresenceActivity target) {
    // Binds against the activity's decor view, which covers its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationPresenceActivity_ViewBinding(final EducationPresenceActivity target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.flFlex = Utils.findRequiredViewAsType(source, R.id.fl_flex, "field 'flFlex'", FlexBoxLayout.class);
    target.rgRadio = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'rgRadio'", RadioGroup.class);
    target.gvGrid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gvGrid'", GridView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_frame, "field 'frameLayout'", FrameLayout.class);
    target.hsScroll = Utils.findRequiredViewAsType(source, R.id.hs_scroll, "field 'hsScroll'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_linear, "method 'onViewClicked'");
    view2131296789 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap toggles the panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationPresenceActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.flFlex = null;
    target.rgRadio = null;
    target.gvGrid = null;
    target.frameLayout = null;
    target.hsScroll = null;

    // Removing the listener drops the row's reference to this binding and, through it, to the
    // activity.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
