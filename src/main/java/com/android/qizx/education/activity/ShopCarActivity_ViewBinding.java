/*
 * Wires the shopping-cart screen's views into the fields of a ShopCarActivity, and routes taps on
 * the settlement button and the select-all icon to its onViewClicked. The constructor looks up
 * each view by id under a root view. unbind later clears those fields and detaches the two click
 * listeners. unbind may succeed only once per binding.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  /**
   * Kept so unbind can remove the listener after the target's fields have been cleared.
   */
  private View viewGotoSettlement;

  private View viewAllStatus;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.elvShoppingCart = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'elvShoppingCart'", ExpandableListView.class);
    target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    target.tvRealSum = Utils.findRequiredViewAsType(source, R.id.tv_real_sum, "field 'tvRealSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_settlement, "field 'tvGotoSettlement' and method 'onViewClicked'");
    target.tvGotoSettlement = Utils.castView(view, R.id.tv_goto_settlement, "field 'tvGotoSettlement'", TextView.class);
    viewGotoSettlement = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_status, "field 'ivAllStatus' and method 'onViewClicked'");
    target.ivAllStatus = Utils.castView(view, R.id.iv_all_status, "field 'ivAllStatus'", ImageView.class);
    viewAllStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'viewShade'");
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvShoppingCart = null;
    target.tvCheckAll = null;
    target.tvRealSum = null;
    target.tvGotoSettlement = null;
    target.llBottom = null;
    target.ivAllStatus = null;
    target.viewShade = null;
    target.tvTotalprice = null;

    // Listeners are removed through the saved views, since the target's fields are already null.
    viewGotoSettlement.setOnClickListener(null);
    viewGotoSettlement = null;
    viewAllStatus.setOnClickListener(null);
    viewAllStatus = null;
  }
}
