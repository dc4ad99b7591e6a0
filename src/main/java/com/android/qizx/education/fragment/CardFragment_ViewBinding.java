/*
 * Connects CardFragment's two input fields and its submit button to the views with matching ids in
 * a given root, checking each view's type. unbind nulls the three fields and forgets the target.
 * It can run only once; a second call throws IllegalStateException.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  @UiThread
  public CardFragment_ViewBinding(CardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.edImport = Utils.findRequiredViewAsType(source, R.id.ed_import, "field 'edImport'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    target.butCommits = Utils.findRequiredViewAsType(source, R.id.but_commits, "field 'butCommits'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edImport = null;
    target.edPwd = null;
    target.butCommits = null;
  }
}
