/*
 * Fills the activity's annotated view fields from its layout and clears them again on unbind. The
 * one-argument constructor looks views up from the window's decor view, while the two-argument
 * constructor does the lookups against any given root. unbind nulls every field and may run only
 * once per binding.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class InstructionsActivity_ViewBinding implements Unbinder {
  private InstructionsActivity target;

  @UiThread
  public InstructionsActivity_ViewBinding(InstructionsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionsActivity_ViewBinding(InstructionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so every id listed here must exist in the layout.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.edNumbers = Utils.findRequiredViewAsType(source, R.id.ed_numbers, "field 'edNumbers'", EditText.class);
    target.edSaveid = Utils.findRequiredViewAsType(source, R.id.ed_saveid, "field 'edSaveid'", EditText.class);
    target.edDistrictid = Utils.findRequiredViewAsType(source, R.id.ed_districtid, "field 'edDistrictid'", EditText.class);
    target.edCountyid = Utils.findRequiredViewAsType(source, R.id.ed_countyid, "field 'edCountyid'", EditText.class);
    target.edCompany = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'edCompany'", EditText.class);
    target.edFile = Utils.findRequiredViewAsType(source, R.id.ed_file, "field 'edFile'", EditText.class);
    target.butCancel = Utils.findRequiredViewAsType(source, R.id.but_cancel, "field 'butCancel'", Button.class);
    target.butUploading = Utils.findRequiredViewAsType(source, R.id.but_uploading, "field 'butUploading'", Button.class);
    target.edVerification = Utils.findRequiredViewAsType(source, R.id.ed_verification, "field 'edVerification'", EditText.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", EditText.class);
    target.edContribute = Utils.findRequiredViewAsType(source, R.id.ed_contribute, "field 'edContribute'", EditText.class);
    target.lnProvince = Utils.findRequiredViewAsType(source, R.id.ln_Province, "field 'lnProvince'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_City, "field 'llCity'", LinearLayout.class);
    target.llDistrict = Utils.findRequiredViewAsType(source, R.id.ll_District, "field 'llDistrict'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat call fail at the check above.
    this.target = null;

    // Dropping each reference lets the activity release its views, so none of these fields may be
    // read after unbinding.
    target.edName = null;
    target.edMobile = null;
    target.edEmail = null;
    target.edNumbers = null;
    target.edSaveid = null;
    target.edDistrictid = null;
    target.edCountyid = null;
    target.edCompany = null;
    target.edFile = null;
    target.butCancel = null;
    target.butUploading = null;
    target.edVerification = null;
    target.download = null;
    target.edContribute = null;
    target.lnProvince = null;
    target.llCity = null;
    target.llDistrict = null;
  }
}
