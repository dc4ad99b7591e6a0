/*
 * Connects SetTingActivity's fields to views under the given root and routes clicks on six of them
 * to the activity's onclick method. Views that also back a field are found once, cast to the
 * field's type and stored; ln_login and tv_outlogin are kept here only for their listeners. Each
 * listener is a DebouncingOnClickListener, which drops a click that arrives too soon after
 * another, so a quick double tap does not open two dialogs or screens. unbind undoes all of this:
 * it nulls the activity's fields, detaches each listener and forgets the kept views.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class SetTingActivity_ViewBinding implements Unbinder {
  private SetTingActivity target;

  /**
   * Views kept only so unbind can remove their listeners. loginView and outloginView have no
   * matching field on the activity.
   */
  private View tvPhoneView;
  private View lnCacheView;
  private View lnFeedbackView;
  private View lnPaymentView;
  private View loginView;
  private View outloginView;

  @UiThread
  public SetTingActivity_ViewBinding(SetTingActivity target) {
    // With no explicit root, lookup starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTingActivity_ViewBinding(final SetTingActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onclick'");
    // castView fails with the field name if tv_phone is not a TextView.
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // target is final so the anonymous listener can use it. Every row calls the same onclick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // ln_service is bound without a listener; its click handler is set in getData instead.
    target.lnService = Utils.findRequiredViewAsType(source, R.id.ln_service, "field 'lnService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ln_cache, "field 'lnCache' and method 'onclick'");
    target.lnCache = Utils.castView(view, R.id.ln_cache, "field 'lnCache'", LinearLayout.class);
    lnCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_feedback, "field 'lnFeedback' and method 'onclick'");
    target.lnFeedback = Utils.castView(view, R.id.ln_feedback, "field 'lnFeedback'", LinearLayout.class);
    lnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_payment, "field 'lnPayment' and method 'onclick'");
    target.lnPayment = Utils.castView(view, R.id.ln_payment, "field 'lnPayment'", LinearLayout.class);
    lnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Only a listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ln_login, "method 'onclick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outlogin, "method 'onclick'");
    outloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTingActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.lnService = null;
    target.lnCache = null;
    target.tvCache = null;
    target.lnFeedback = null;
    target.tvVersion = null;
    target.lnPayment = null;

    // Detaching the listeners means the views no longer hold listener objects that refer to the
    // activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    lnCacheView.setOnClickListener(null);
    lnCacheView = null;
    lnFeedbackView.setOnClickListener(null);
    lnFeedbackView = null;
    lnPaymentView.setOnClickListener(null);
    lnPaymentView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    outloginView.setOnClickListener(null);
    outloginView = null;
  }
}
