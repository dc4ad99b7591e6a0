/*
 * Binds six views of an InvoicesActivity's layout to its fields and clears them again. The
 * constructor looks up each view by resource id under the source view and stores it in the
 * activity's field. Butter Knife's Utils fails when a view is missing or has the wrong type.
 * unbind nulls the stored target before clearing the fields, so a second call throws instead of
 * running twice.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class InvoicesActivity_ViewBinding implements Unbinder {
  private InvoicesActivity target;

  @UiThread
  public InvoicesActivity_ViewBinding(InvoicesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicesActivity_ViewBinding(InvoicesActivity target, View source) {
    this.target = target;

    target.tvMos = Utils.findRequiredViewAsType(source, R.id.tv_mos, "field 'tvMos'", TextView.class);
    target.lnRise = Utils.findRequiredViewAsType(source, R.id.ln_rise, "field 'lnRise'", LinearLayout.class);
    target.lnSite = Utils.findRequiredViewAsType(source, R.id.ln_site, "field 'lnSite'", LinearLayout.class);
    target.butCom = Utils.findRequiredViewAsType(source, R.id.but_com, "field 'butCom'", Button.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvSites = Utils.findRequiredViewAsType(source, R.id.tv_sites, "field 'tvSites'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMos = null;
    target.lnRise = null;
    target.lnSite = null;
    target.butCom = null;
    target.tvTitles = null;
    target.tvSites = null;
  }
}
