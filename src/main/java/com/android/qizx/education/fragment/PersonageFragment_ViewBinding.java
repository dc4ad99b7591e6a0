/*
 * Connects PersonageFragment's six view fields to views in a given layout and clears them later.
 * The constructor looks up each id in source and casts it to the field's type, failing if a view
 * is missing or has another type. unbind nulls the fields and the held target, and a second unbind
 * throws IllegalStateException.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class PersonageFragment_ViewBinding implements Unbinder {
  private PersonageFragment target;

  @UiThread
  public PersonageFragment_ViewBinding(PersonageFragment target, View source) {
    this.target = target;

    target.tvPtitle = Utils.findRequiredViewAsType(source, R.id.tv_ptitle, "field 'tvPtitle'", EditText.class);
    target.tvPbankAccount = Utils.findRequiredViewAsType(source, R.id.tv_pbank_account, "field 'tvPbankAccount'", TextView.class);
    target.tvPremark = Utils.findRequiredViewAsType(source, R.id.tv_premark, "field 'tvPremark'", EditText.class);
    target.butCom = Utils.findRequiredViewAsType(source, R.id.but_com, "field 'butCom'", Button.class);
    target.tvPmony = Utils.findRequiredViewAsType(source, R.id.tv_pmony, "field 'tvPmony'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ln_linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the single null check reject a
    // repeated unbind before any field is touched.
    PersonageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPtitle = null;
    target.tvPbankAccount = null;
    target.tvPremark = null;
    target.butCom = null;
    target.tvPmony = null;
    target.linearLayout = null;
  }
}
