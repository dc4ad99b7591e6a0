/*
 * Connects a SignUpActivity to its layout. The constructor looks up every required view by id and
 * stores it in the activity's fields. It attaches debouncing click listeners to tv_subject,
 * tv_sign, rl_check and rl_uncheck, and all four call the activity's onViewClicked. rl_check and
 * rl_uncheck get only a listener, with no field. unbind clears the fields, detaches the four
 * listeners and may run only once.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  private SignUpActivity target;

  /**
   * Views holding click listeners, kept so unbind can remove them. The three fields below do the
   * same.
   */
  private View tvSubjectClickedView;

  private View tvSignClickedView;

  private View rlCheckClickedView;

  private View rlUncheckClickedView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field text when an id is missing or its view
    // has another type.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phoneNumber, "field 'edPhoneNumber'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivUncheck = Utils.findRequiredViewAsType(source, R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.edCompName = Utils.findRequiredViewAsType(source, R.id.ed_compName, "field 'edCompName'", EditText.class);
    target.edTaxNumber = Utils.findRequiredViewAsType(source, R.id.ed_taxNumber, "field 'edTaxNumber'", EditText.class);
    target.edBank = Utils.findRequiredViewAsType(source, R.id.ed_bank, "field 'edBank'", EditText.class);
    // tv_subject is both a field and a click source, so it is found as a View, cast into the
    // field, remembered and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    tvSubjectClickedView = view;
    // Debouncing drops a repeat click until the previous click's reset has run on the main thread.
    // For this view, onViewClicked opens the subject popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.edUnitPrice = Utils.findRequiredViewAsType(source, R.id.ed_unit_price, "field 'edUnitPrice'", EditText.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    // tv_sign's listener starts validation and submission, and the activity turns its clickability
    // off while a request runs.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    target.edAddressPhone = Utils.findRequiredViewAsType(source, R.id.ed_address_phone, "field 'edAddressPhone'", EditText.class);
    // Found only for its listener: the description names no field, so no activity field is
    // assigned. rl_uncheck below is handled the same way.
    view = Utils.findRequiredView(source, R.id.rl_check, "method 'onViewClicked'");
    rlCheckClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_uncheck, "method 'onViewClicked'");
    rlUncheckClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.edName = null;
    target.edPhoneNumber = null;
    target.edEmail = null;
    target.edAddress = null;
    target.ivCheck = null;
    target.ivUncheck = null;
    target.edRemark = null;
    target.llInvoice = null;
    target.edCompName = null;
    target.edTaxNumber = null;
    target.edBank = null;
    target.tvSubject = null;
    target.edNumber = null;
    target.edUnitPrice = null;
    target.edMoney = null;
    target.tvSign = null;
    target.llSubject = null;
    target.edAddressPhone = null;

    // Listeners are detached so the views stop referencing the activity through the anonymous
    // listeners.
    tvSubjectClickedView.setOnClickListener(null);
    tvSubjectClickedView = null;
    tvSignClickedView.setOnClickListener(null);
    tvSignClickedView = null;
    rlCheckClickedView.setOnClickListener(null);
    rlCheckClickedView = null;
    rlUncheckClickedView.setOnClickListener(null);
    rlUncheckClickedView = null;
  }
}
