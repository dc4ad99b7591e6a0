/*
 * Connects CampDetailActivity's view fields to views in its layout and wires the ll_fabulous click
 * to onViewClicked. The one-argument constructor uses the activity window's decor view as the
 * search root. Each lookup fails if an id is missing or has another type, and the error names the
 * field. unbind() nulls the same fields, detaches the click listener and can run only once.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class CampDetailActivity_ViewBinding implements Unbinder {
  private CampDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View llFabulousView;

  @UiThread
  public CampDetailActivity_ViewBinding(CampDetailActivity target) {
    // The search root is the whole window, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampDetailActivity_ViewBinding(final CampDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvFabulousNumber = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_number, "field 'tvFabulousNumber'", TextView.class);
    target.tvForwardNumber = Utils.findRequiredViewAsType(source, R.id.tv_forward_number, "field 'tvForwardNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.reRecycler = Utils.findRequiredViewAsType(source, R.id.re_recycler, "field 'reRecycler'", RecyclerView.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    // Looked up as a plain View first because the same view serves both the llFabulous field and
    // the click handler. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_fabulous, "field 'llFabulous' and method 'onViewClicked'");
    target.llFabulous = Utils.castView(view, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
    llFabulousView = view;
    // The debouncing listener ignores repeat clicks until the main thread runs its reset, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampDetailActivity target = this.target;
    // A second unbind fails loudly here instead of nulling fields on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.wvWeb = null;
    target.tvStartTime = null;
    target.tvCompany = null;
    target.tvFabulousNumber = null;
    target.tvForwardNumber = null;
    target.tvAddress = null;
    target.reRecycler = null;
    target.ivFabulous = null;
    target.llFabulous = null;
    target.rlNoData = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // holds through target.
    llFabulousView.setOnClickListener(null);
    llFabulousView = null;
  }
}
