/*
 * Binds the activity's view fields to views found under a source view and wires click handling for
 * the three region labels. The one-argument constructor uses the window's decor view as that
 * source, and each lookup throws if a required view is missing or has the wrong type. The three
 * region views are also kept in fields, so unbind can remove their listeners after clearing each
 * bound field of the target.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.widget.MyScrollView;
import com.youth.banner.Banner;

public class WsdomListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  private WsdomListActivity target;

  /**
   * view2131297331, view2131297211 and view2131297225 keep the province, city and county views so
   * unbind can detach their listeners.
   */
  private View view2131297331;

  private View view2131297211;

  private View view2131297225;

  @UiThread
  public WsdomListActivity_ViewBinding(WsdomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WsdomListActivity_ViewBinding(final WsdomListActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.reHot = Utils.findRequiredViewAsType(source, R.id.re_hot, "field 'reHot'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view2131297331 = view;
    // ButterKnife's debouncing listener ignores repeated clicks that come in quick succession,
    // then forwards the click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onViewClicked'");
    target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.llCounty = Utils.findRequiredViewAsType(source, R.id.ll_county, "field 'llCounty'", LinearLayout.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WsdomListActivity target = this.target;
    // A second unbind fails fast instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.reHot = null;
    target.tvContent = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.llProvince = null;
    target.llCity = null;
    target.llCounty = null;
    target.svScroll = null;

    // The listeners are removed so these views no longer reach the activity through the anonymous
    // listeners.
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
  }
}
