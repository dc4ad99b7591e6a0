/*
 * Attaches the views of an Activity_addshopcar layout to that activity's fields and later detaches
 * them, using ButterKnife's Unbinder contract. The constructor looks up every view by id under a
 * root view and assigns it to the matching field on the target. unbind() sets each of those fields
 * back to null and forgets the target. It is meant to be used once: construct, then call unbind()
 * a single time.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class Activity_addshopcar_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null until unbind() runs, and a null
   * value is how unbind() detects a second call.
   */
  private Activity_addshopcar target;

  @UiThread
  public Activity_addshopcar_ViewBinding(Activity_addshopcar target) {
    // The window's decor view is the top of the activity's view tree, so every id is searched
    // across the whole screen. The content view must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_addshopcar_ViewBinding(Activity_addshopcar target, View source) {
    // The target is kept for unbind(), which clears the same fields that the lines below fill.
    this.target = target;

    // Each lookup throws an exception if the id is not found under source or the view is not an
    // instance of the given class, so a layout without one of these ids fails here at bind time,
    // not later on use. The quoted text names the field in that error message.
    target.shop_top = Utils.findRequiredViewAsType(source, R.id.shop_top, "field 'shop_top'", ImageView.class);
    target.shop_imageTo = Utils.findRequiredViewAsType(source, R.id.shop_imageTo, "field 'shop_imageTo'", ImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_Distribution = Utils.findRequiredViewAsType(source, R.id.shop_Distribution, "field 'shop_Distribution'", TextView.class);
    target.shop_money = Utils.findRequiredViewAsType(source, R.id.shop_money, "field 'shop_money'", TextView.class);
    target.shop_Select = Utils.findRequiredViewAsType(source, R.id.shop_Select, "field 'shop_Select'", RelativeLayout.class);
    target.shop_Selects = Utils.findRequiredViewAsType(source, R.id.shop_Selects, "field 'shop_Selects'", RelativeLayout.class);
    target.shop_car = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'shop_car'", RelativeLayout.class);
    target.shop_in = Utils.findRequiredViewAsType(source, R.id.shop_in, "field 'shop_in'", ImageView.class);
    target.shop_mobile = Utils.findRequiredViewAsType(source, R.id.shop_mobile, "field 'shop_mobile'", TextView.class);
    target.shop_address = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shop_address'", TextView.class);
    target.shop_ImageView = Utils.findRequiredViewAsType(source, R.id.shop_ImageView, "field 'shop_ImageView'", ImageView.class);
    target.shop_TextView = Utils.findRequiredViewAsType(source, R.id.shop_TextView, "field 'shop_TextView'", TextView.class);
    target.shop_return = Utils.findRequiredViewAsType(source, R.id.shop_return, "field 'shop_return'", ImageView.class);
    target.shop_store_name = Utils.findRequiredViewAsType(source, R.id.shop_store_name, "field 'shop_store_name'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textiew = Utils.findRequiredViewAsType(source, R.id.textiew, "field 'textiew'", TextView.class);
    target.textVie = Utils.findRequiredViewAsType(source, R.id.textVie, "field 'textVie'", TextView.class);
    // The checked type comes from the class argument, here TextView, not from the field's name.
    target.iv_all_status = Utils.findRequiredViewAsType(source, R.id.iv_all_status, "field 'iv_all_status'", TextView.class);
    target.tv_goto_settlement = Utils.findRequiredViewAsType(source, R.id.tv_goto_settlement, "field 'tv_goto_settlement'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.shop_new_price = Utils.findRequiredViewAsType(source, R.id.shop_new_price, "field 'shop_new_price'", TextView.class);
    target.shop_new_prices = Utils.findRequiredViewAsType(source, R.id.shop_new_prices, "field 'shop_new_prices'", TextView.class);
    // This is the one binding whose field name differs from its id: R.id.shop_store_title is
    // stored in shopStoreTitle, and the error message uses the field name.
    target.shopStoreTitle = Utils.findRequiredViewAsType(source, R.id.shop_store_title, "field 'shopStoreTitle'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the member is nulled before the fields are cleared. A second call
    // therefore finds null and throws IllegalStateException instead of silently doing nothing.
    Activity_addshopcar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor assigned is set to null here, so the activity no longer
    // holds these views. A view added to the constructor needs a matching line here.
    target.shop_top = null;
    target.shop_imageTo = null;
    target.shop_name = null;
    target.shop_Distribution = null;
    target.shop_money = null;
    target.shop_Select = null;
    target.shop_Selects = null;
    target.shop_car = null;
    target.shop_in = null;
    target.shop_mobile = null;
    target.shop_address = null;
    target.shop_ImageView = null;
    target.shop_TextView = null;
    target.shop_return = null;
    target.shop_store_name = null;
    target.textView = null;
    target.textiew = null;
    target.textVie = null;
    target.iv_all_status = null;
    target.tv_goto_settlement = null;
    target.ll_bottom = null;
    target.imageView = null;
    target.shop_new_price = null;
    target.shop_new_prices = null;
    target.shopStoreTitle = null;
  }
}
