/*
 * Binds LoginActivity's views by id and sends the clicks of nine of them to the activity's single
 * onViewClicked(View) handler, and unbind() later undoes all of it. The constructor does every
 * lookup and listener setup at once. It writes the found views into the activity's package-visible
 * fields and keeps its own reference to each clickable view so unbind() can detach the listeners.
 * It must be built on the UI thread after the layout is set, and unbind() may run only once.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind(), which is how a second unbind() call is
   * detected.
   */
  private LoginActivity target;

  /**
   * These clickable views are kept only so unbind() can remove their listeners; the last five have
   * no matching field in the activity, because only their click handler is bound.
   */
  private View tvLoginView;
  private View tvRegisterView;
  private View tvSignView;
  private View ivClearAccountView;
  private View ivClearPasswordView;
  private View ivLookView;
  private View tvForgetView;
  private View ivWeixinView;
  private View ivQqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so the
    // layout and these ids must stay in sync.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // Every clickable view shares onViewClicked, so that handler must tell the source apart by the
    // clicked view's id; the debouncing base class drops a repeat click that arrives before the
    // earlier click's re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLogin and vRegister are bound as plain views with no click listener.
    target.vLogin = Utils.findRequiredView(source, R.id.v_login, "field 'vLogin'");
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRegister = Utils.findRequiredView(source, R.id.v_register, "field 'vRegister'");
    // The two input fields are bound but get no click listener, so no view reference is kept for
    // them.
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; the view is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "method 'onViewClicked'");
    ivClearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "method 'onViewClicked'");
    ivClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look, "method 'onViewClicked'");
    ivLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView = view;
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
    LoginActivity target = this.target;
    // Guards against a second call, which would otherwise reach the listener references that are
    // already null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captured the final target, so clearing the activity's fields and then every
    // listener removes all references between the bound views, these listeners and the activity.
    target.tvLogin = null;
    target.vLogin = null;
    target.tvRegister = null;
    target.vRegister = null;
    target.edAccount = null;
    target.edPassword = null;
    target.tvSign = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    ivClearAccountView.setOnClickListener(null);
    ivClearAccountView = null;
    ivClearPasswordView.setOnClickListener(null);
    ivClearPasswordView = null;
    ivLookView.setOnClickListener(null);
    ivLookView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
  }
}
