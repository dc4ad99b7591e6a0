/*
 * Binds InvoiceDetailsActivity's two tab buttons, routes their clicks to click, and undoes both on
 * unbind.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {
  private InvoiceDetailsActivity target;

  private View view2131296363;

  private View view2131296364;

  @UiThread
  public InvoiceDetailsActivity_ViewBinding(InvoiceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailsActivity_ViewBinding(final InvoiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the field and the click source, so the failure message names
    // both.
    view = Utils.findRequiredView(source, R.id.bu_inform, "field 'buInform' and method 'click'");
    target.buInform = Utils.castView(view, R.id.bu_inform, "field 'buInform'", Button.class);
    // Kept so that unbind can detach the listener from this view.
    view2131296363 = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been processed, so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_information, "field 'buInformation' and method 'click'");
    target.buInformation = Utils.castView(view, R.id.bu_information, "field 'buInformation'", Button.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buInform = null;
    target.buInformation = null;

    // Listeners are cleared before the references are dropped, so the buttons no longer call back
    // into the activity.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
