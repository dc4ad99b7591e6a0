/*
 * Binds the enterprise invoice form's inputs, subject label, submit button and subject row to the
 * fragment's fields, and unbind nulls them again. It sets no listeners, because the fragment
 * attaches its own in getData. So unbind leaves those listeners on the views.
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

public class EnterpriseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw.
   */
  private EnterpriseFragment target;

  @UiThread
  public EnterpriseFragment_ViewBinding(EnterpriseFragment target, View source) {
    this.target = target;

    // Every lookup throws at bind time if the id is missing from the layout or the view has a
    // different class.
    target.edQtitle = Utils.findRequiredViewAsType(source, R.id.ed_qtitle, "field 'edQtitle'", EditText.class);
    target.edQidennumber = Utils.findRequiredViewAsType(source, R.id.ed_qidennumber, "field 'edQidennumber'", EditText.class);
    // The tv-prefixed address, phone, bank, account and remark fields are bound as EditText, so
    // the layout must declare editable views for those ids. Only tvQsubject is a plain TextView.
    target.tvQaddress = Utils.findRequiredViewAsType(source, R.id.tv_qaddress, "field 'tvQaddress'", EditText.class);
    target.tvQmobile = Utils.findRequiredViewAsType(source, R.id.tv_qmobile, "field 'tvQmobile'", EditText.class);
    target.tvQopeningBank = Utils.findRequiredViewAsType(source, R.id.tv_qopening_bank, "field 'tvQopeningBank'", EditText.class);
    target.tvQbankAccount = Utils.findRequiredViewAsType(source, R.id.tv_qbank_account, "field 'tvQbankAccount'", EditText.class);
    target.tvQsubject = Utils.findRequiredViewAsType(source, R.id.tv_qsubject, "field 'tvQsubject'", TextView.class);
    target.tvQremark = Utils.findRequiredViewAsType(source, R.id.tv_qremark, "field 'tvQremark'", EditText.class);
    target.butCom = Utils.findRequiredViewAsType(source, R.id.but_com, "field 'butCom'", Button.class);
    target.linearLayouts = Utils.findRequiredViewAsType(source, R.id.ln_linearLayouts, "field 'linearLayouts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped; the views themselves and any listeners the fragment
    // set on them remain.
    target.edQtitle = null;
    target.edQidennumber = null;
    target.tvQaddress = null;
    target.tvQmobile = null;
    target.tvQopeningBank = null;
    target.tvQbankAccount = null;
    target.tvQsubject = null;
    target.tvQremark = null;
    target.butCom = null;
    target.linearLayouts = null;
  }
}
