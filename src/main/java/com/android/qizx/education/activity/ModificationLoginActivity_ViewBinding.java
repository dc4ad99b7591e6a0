/*
 * ButterKnife binding that looks up the password-change screen's six input and button views by id,
 * assigns them to the activity's fields, and nulls them on unbind.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class ModificationLoginActivity_ViewBinding implements Unbinder {
  private ModificationLoginActivity target;

  @UiThread
  public ModificationLoginActivity_ViewBinding(ModificationLoginActivity target) {
    // Binds against the window's decor view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationLoginActivity_ViewBinding(ModificationLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // field name identifies the failing field in the error.
    target.edOriginal = Utils.findRequiredViewAsType(source, R.id.ed_original, "field 'edOriginal'", EditText.class);
    target.edNews = Utils.findRequiredViewAsType(source, R.id.ed_news, "field 'edNews'", EditText.class);
    target.edNewspwd = Utils.findRequiredViewAsType(source, R.id.ed_newspwd, "field 'edNewspwd'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvCodes = Utils.findRequiredViewAsType(source, R.id.tv_codes, "field 'tvCodes'", TextView.class);
    target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationLoginActivity target = this.target;
    // Guards against a second unbind: target is set to null on the first call, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.edOriginal = null;
    target.edNews = null;
    target.edNewspwd = null;
    target.edCode = null;
    target.tvCodes = null;
    target.tvAffirm = null;
  }
}
