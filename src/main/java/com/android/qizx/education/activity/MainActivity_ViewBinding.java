/*
 * ButterKnife binding that fills MainActivity's four annotated view fields by id from a view tree
 * and clears them again on unbind.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.rbShopping = Utils.findRequiredViewAsType(source, R.id.rb_shopping, "field 'rbShopping'", RadioButton.class);
    target.rgBottomNav = Utils.findRequiredViewAsType(source, R.id.rg_bottom_nav, "field 'rgBottomNav'", RadioGroup.class);
    target.rbEducation = Utils.findRequiredViewAsType(source, R.id.rb_education, "field 'rbEducation'", RadioButton.class);
    target.rbHappy = Utils.findRequiredViewAsType(source, R.id.rb_happy, "field 'rbHappy'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding is allowed once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbShopping = null;
    target.rgBottomNav = null;
    target.rbEducation = null;
    target.rbHappy = null;
  }
}
