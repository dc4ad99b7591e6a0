/*
 * Connects CompileActivity's 13 annotated view fields to the views in a layout, and clears them
 * again. The constructor looks up each view by its resource ID and casts it to the field's type.
 * unbind sets all of those fields back to null.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class CompileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind to mark the bindings as cleared.
   */
  private CompileActivity target;

  @UiThread
  public CompileActivity_ViewBinding(CompileActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompileActivity_ViewBinding(CompileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an ID is missing or has the wrong type. The quoted field
    // name appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    target.tvZipcode = Utils.findRequiredViewAsType(source, R.id.tv_zipcode, "field 'tvZipcode'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.butCom = Utils.findRequiredViewAsType(source, R.id.but_com, "field 'butCom'", Button.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.lnProvince = Utils.findRequiredViewAsType(source, R.id.ln_province, "field 'lnProvince'", LinearLayout.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.llDistrict = Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompileActivity target = this.target;
    // A second unbind call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view fields, so a repeated call is caught by the check above.
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvZipcode = null;
    target.tvAddress = null;
    target.butCom = null;
    target.cb = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvDistrict = null;
    target.lnProvince = null;
    target.tvDefault = null;
    target.llCity = null;
    target.llDistrict = null;
  }
}
