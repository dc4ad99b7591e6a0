package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class ExpertApplyNoLiveFragment_ViewBinding implements Unbinder {
  private ExpertApplyNoLiveFragment target;

  @UiThread
  public ExpertApplyNoLiveFragment_ViewBinding(ExpertApplyNoLiveFragment target, View source) {
    this.target = target;

    target.tvLiveTip = Utils.findRequiredViewAsType(source, R.id.tv_live_tip, "field 'tvLiveTip'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phoneNumber, "field 'edPhoneNumber'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.edField = Utils.findRequiredViewAsType(source, R.id.ed_field, "field 'edField'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.butCommit = Utils.findRequiredViewAsType(source, R.id.but_commit, "field 'butCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertApplyNoLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveTip = null;
    target.edName = null;
    target.edPhoneNumber = null;
    target.edEmail = null;
    target.edField = null;
    target.cbAgree = null;
    target.tvProtocol = null;
    target.butCommit = null;
  }
}
