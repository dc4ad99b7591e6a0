/*
 * Binds ImmediatelyActivity's views and clicks: the constructor looks up each required id in a
 * source view tree and assigns the result to the matching activity field. Six layouts get a
 * debouncing listener that forwards every tap to target.onViewClicked, and each of those views is
 * also kept in a field of this class. unbind reverses the work by nulling the activity fields and
 * detaching the six listeners. The constructor must run before unbind, and unbind works only once:
 * a second call throws IllegalStateException.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class ImmediatelyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ImmediatelyActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other five View fields
   * below serve the same purpose for their layouts.
   */
  private View lnWalView;

  private View lnVideView;

  private View lnClasView;

  private View llZhifubaoView;

  private View llYinlianView;

  private View llWeixinView;

  @UiThread
  public ImmediatelyActivity_ViewBinding(ImmediatelyActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // window; the activity's content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmediatelyActivity_ViewBinding(final ImmediatelyActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when the
    // id is absent, and fails if the view is not of the given class.
    target.tvMo = Utils.findRequiredViewAsType(source, R.id.tv_mo, "field 'tvMo'", TextView.class);
    target.butInvoice = Utils.findRequiredViewAsType(source, R.id.but_invoice, "field 'butInvoice'", Button.class);
    // One local is reused for every clickable view, since each is only needed until it is stored
    // and given its listener.
    View view;
    // The quoted description names both the field and the handler so a missing id is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.ln_Wal, "field 'lnWal' and method 'onViewClicked'");
    target.lnWal = Utils.castView(view, R.id.ln_Wal, "field 'lnWal'", LinearLayout.class);
    lnWalView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before calling doClick; the
    // same handler serves all six layouts, which tell themselves apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_Vide, "field 'lnVide' and method 'onViewClicked'");
    target.lnVide = Utils.castView(view, R.id.ln_Vide, "field 'lnVide'", LinearLayout.class);
    lnVideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_Clas, "field 'lnClas' and method 'onViewClicked'");
    target.lnClas = Utils.castView(view, R.id.ln_Clas, "field 'lnClas'", LinearLayout.class);
    lnClasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These check boxes and the text views further down are bound as fields only; no listener is
    // attached to them here.
    target.cbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cbZhifubao'", CheckBox.class);
    target.cbYinlian = Utils.findRequiredViewAsType(source, R.id.cb_yinlian, "field 'cbYinlian'", CheckBox.class);
    target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    target.cbBalance4 = Utils.findRequiredViewAsType(source, R.id.cb_balance4, "field 'cbBalance4'", CheckBox.class);
    target.cbBalance5 = Utils.findRequiredViewAsType(source, R.id.cb_balance5, "field 'cbBalance5'", CheckBox.class);
    target.cbBalance6 = Utils.findRequiredViewAsType(source, R.id.cb_balance6, "field 'cbBalance6'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onViewClicked'");
    target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinlian, "field 'llYinlian' and method 'onViewClicked'");
    target.llYinlian = Utils.castView(view, R.id.ll_yinlian, "field 'llYinlian'", LinearLayout.class);
    llYinlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.videomoney = Utils.findRequiredViewAsType(source, R.id.videomoney, "field 'videomoney'", TextView.class);
    target.registermoney = Utils.findRequiredViewAsType(source, R.id.registermoney, "field 'registermoney'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field so the views can still be reached
    // through it below.
    ImmediatelyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding onto views after unbind.
    target.tvMo = null;
    target.butInvoice = null;
    target.lnWal = null;
    target.lnVide = null;
    target.lnClas = null;
    target.cbZhifubao = null;
    target.cbYinlian = null;
    target.cbWeixin = null;
    target.cbBalance4 = null;
    target.cbBalance5 = null;
    target.cbBalance6 = null;
    target.llZhifubao = null;
    target.llYinlian = null;
    target.llWeixin = null;
    target.money = null;
    target.videomoney = null;
    target.registermoney = null;
    target.linear = null;

    // Each anonymous listener captures the target, so removing it drops the view's path back to
    // the activity.
    lnWalView.setOnClickListener(null);
    lnWalView = null;
    lnVideView.setOnClickListener(null);
    lnVideView = null;
    lnClasView.setOnClickListener(null);
    lnClasView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    llYinlianView.setOnClickListener(null);
    llYinlianView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
  }
}
