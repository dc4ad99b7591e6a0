/*
 * Connects a RegisterActivity to the views of its layout. The two-argument constructor looks up
 * each view by id in a source view and stores it in the activity's fields. It gives nine clickable
 * views a debounced listener, and each of these listeners forwards to the activity's single
 * onViewClicked handler. The one-argument constructor uses the activity's window decor view as the
 * source. unbind reverses all of this by clearing the activity's fields and detaching every
 * listener, and it may run only once per binding.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. It becomes null on the first unbind,
   * which is how a second call is detected.
   */
  private RegisterActivity target;

  /**
   * The viewX fields keep the clickable views themselves so that unbind can remove their
   * listeners. tv_login has no field on the activity, so viewLogin is the only reference to it
   * here.
   */
  private View viewIdentity;

  private View viewGrade;

  private View viewProvince;

  private View viewCity;

  private View viewCounty;

  private View viewGetVerification;

  private View viewCheck;

  private View viewRegister;

  private View viewLogin;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // getDecorView covers the whole window, so every id looked up below must already exist in the
    // activity's content view when this runs, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. Each one is found once, cast into the activity's field, kept
    // in its viewX field and then given its listener.
    View view;
    // Butter Knife's findRequiredViewAsType throws with a message naming the field if the id is
    // absent or the view is not of the given class. The quoted description string only feeds that
    // message.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edNickname = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'edNickname'", EditText.class);
    target.edMailbox = Utils.findRequiredViewAsType(source, R.id.ed_mailbox, "field 'edMailbox'", EditText.class);
    // The lookup is split into findRequiredView and castView so the same View object can be kept
    // untyped in viewIdentity for unbinding while the typed reference goes to the activity.
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'onViewClicked'");
    target.tvIdentity = Utils.castView(view, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    viewIdentity = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one.
    // Every listener here passes the clicked view to the same onViewClicked, so the activity must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIsHide = Utils.findRequiredViewAsType(source, R.id.ll_isHide, "field 'llIsHide'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    viewProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onViewClicked'");
    target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
    viewCounty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSchool = Utils.findRequiredViewAsType(source, R.id.ed_school, "field 'edSchool'", EditText.class);
    target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phoneNumber, "field 'edPhoneNumber'", EditText.class);
    target.edVerification = Utils.findRequiredViewAsType(source, R.id.ed_verification, "field 'edVerification'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
    // tv_get_verification is cast to LinearLayout rather than TextView, so the view with that id
    // in the layout has to be a LinearLayout or this cast throws.
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", LinearLayout.class);
    viewGetVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.edConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_confirm_password, "field 'edConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.llCounty = Utils.findRequiredViewAsType(source, R.id.ll_county, "field 'llCounty'", LinearLayout.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    // vSchool is kept as a plain View, so no class check is made for it.
    target.vSchool = Utils.findRequiredView(source, R.id.v_school, "field 'vSchool'");
    // A click binding only. The description names just the method because the activity holds no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewLogin = view;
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
    RegisterActivity target = this.target;
    // A second unbind fails here instead of going on to touch listener fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call reaches the exception above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the old view tree, so that tree
    // is no longer reachable through the activity.
    target.edName = null;
    target.edNickname = null;
    target.edMailbox = null;
    target.tvIdentity = null;
    target.llIdentity = null;
    target.tvGrade = null;
    target.llIsHide = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.edSchool = null;
    target.ivSchool = null;
    target.llSchool = null;
    target.edPhoneNumber = null;
    target.edVerification = null;
    target.tvTime = null;
    target.tvGetVerification = null;
    target.edPassword = null;
    target.edConfirmPassword = null;
    target.ivCheck = null;
    target.rlCheck = null;
    target.tvWeb = null;
    target.tvRegister = null;
    target.llProvince = null;
    target.llCity = null;
    target.llCounty = null;
    target.tvSchool = null;
    target.vSchool = null;

    // Each anonymous listener captures the activity, so removing it breaks the path from the view
    // back to the activity.
    viewIdentity.setOnClickListener(null);
    viewIdentity = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
    viewProvince.setOnClickListener(null);
    viewProvince = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewCounty.setOnClickListener(null);
    viewCounty = null;
    viewGetVerification.setOnClickListener(null);
    viewGetVerification = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
