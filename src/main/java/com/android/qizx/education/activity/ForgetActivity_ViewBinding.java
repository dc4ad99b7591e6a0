/*
 * ButterKnife binding for ForgetActivity. It assigns each bound view to its field. For the code
 * view and the commit view it also installs a click listener that forwards to onViewClicked. Those
 * two views are kept in their own fields so unbind can remove their listeners after clearing the
 * activity's fields. Required lookups fail at bind time if the layout lacks an id or holds a
 * different view type there.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View tvGetVerificationView;
  private View tvCommitView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phoneNumber, "field 'edPhoneNumber'", EditText.class);
    target.edVerification = Utils.findRequiredViewAsType(source, R.id.ed_verification, "field 'edVerification'", EditText.class);
    // The view serves as both a field and a click target, so it is found once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", LinearLayout.class);
    tvGetVerificationView = view;
    // The debouncing listener filters rapid repeat taps before passing the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.edConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password, "field 'edConfirmPassword'", EditText.class);
    // The commit view is wired the same way as the code view.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    ForgetActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhoneNumber = null;
    target.edVerification = null;
    target.tvGetVerification = null;
    target.tvTime = null;
    target.edPassword = null;
    target.edConfirmPassword = null;
    target.tvCommit = null;

    // Removing the listeners means the views no longer reach the activity through the captured
    // target.
    tvGetVerificationView.setOnClickListener(null);
    tvGetVerificationView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
