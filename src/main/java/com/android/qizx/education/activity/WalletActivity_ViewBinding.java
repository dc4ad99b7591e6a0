/*
 * Attaches WalletActivity's ten views from its layout and nulls them on unbind: the four amount
 * texts, the amount radio group, the two payment rows with their checkboxes, and the recharge
 * button. Every lookup throws when its id is missing or the view has another class, so the layout
 * must supply all ten.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view is the search root here, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvVideomoney = Utils.findRequiredViewAsType(source, R.id.tv_videomoney, "field 'tvVideomoney'", TextView.class);
    target.tvRegistermoney = Utils.findRequiredViewAsType(source, R.id.tv_registermoney, "field 'tvRegistermoney'", TextView.class);
    // Only the radio group itself is bound; the amount buttons inside it are created later by the
    // activity and have no fields here.
    target.rgMoney = Utils.findRequiredViewAsType(source, R.id.rg_money, "field 'rgMoney'", RadioGroup.class);
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    target.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    target.cbZhifubao = Utils.findRequiredViewAsType(source, R.id.cb_zhifubao, "field 'cbZhifubao'", CheckBox.class);
    target.butRecharge = Utils.findRequiredViewAsType(source, R.id.but_recharge, "field 'butRecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A cleared target marks the binding as spent, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvMoney = null;
    target.tvVideomoney = null;
    target.tvRegistermoney = null;
    target.rgMoney = null;
    target.llWeixin = null;
    target.cbWeixin = null;
    target.llZhifubao = null;
    target.cbZhifubao = null;
    target.butRecharge = null;
  }
}
