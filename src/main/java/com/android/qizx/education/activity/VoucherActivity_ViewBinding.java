/*
 * Fills VoucherActivity's two amount texts, code field and exchange button from its layout, and
 * nulls them on unbind. The lookups throw when an id is missing or the view has another class.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    // The window's decor view serves as the search root, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    this.target = target;

    target.tvVideomoney = Utils.findRequiredViewAsType(source, R.id.tv_videomoney, "field 'tvVideomoney'", TextView.class);
    target.tvRegistermoney = Utils.findRequiredViewAsType(source, R.id.tv_registermoney, "field 'tvRegistermoney'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.butExchange = Utils.findRequiredViewAsType(source, R.id.but_exchange, "field 'butExchange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity target = this.target;
    // Only the first unbind finds a target; later ones throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideomoney = null;
    target.tvRegistermoney = null;
    target.edCode = null;
    target.butExchange = null;
  }
}
