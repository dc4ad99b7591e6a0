/*
 * Connects a ShopDetailActivity to its layout. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields. The ll_shop, ll_service, ll_collect,
 * tv_addshopcar and tv_buy views also get click listeners, and all of them forward to the
 * activity's single onViewClicked. Those clicked views are kept here so unbind can detach their
 * listeners. Create the binding once the layout is in place, and call unbind at most once;
 * afterwards the activity's view fields are null.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.widget.CustomViewPager;
import com.youth.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is null after unbind, which is how a second
   * unbind is detected.
   */
  private ShopDetailActivity target;

  /**
   * Views that received click listeners, held only so unbind can clear those listeners. The four
   * fields below follow the same pattern.
   */
  private View llShopClickedView;

  private View llServiceClickedView;

  private View llCollectClickedView;

  private View tvAddshopcarClickedView;

  private View tvBuyClickedView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole window. The
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class. The quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNewprice = Utils.findRequiredViewAsType(source, R.id.tv_newprice, "field 'tvNewprice'", TextView.class);
    target.tvOldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tvOldprice'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvMonthsale = Utils.findRequiredViewAsType(source, R.id.tv_monthsale, "field 'tvMonthsale'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    // The view is fetched as a plain View first, so the same object can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopClickedView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a quick double tap reaches onViewClicked once. The activity tells the
    // five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addshopcar, "field 'tvAddshopcar' and method 'onViewClicked'");
    target.tvAddshopcar = Utils.castView(view, R.id.tv_addshopcar, "field 'tvAddshopcar'", TextView.class);
    tvAddshopcarClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The CheckBox is bound as a field only; no listener is attached to it here.
    target.ivIsCollect = Utils.findRequiredViewAsType(source, R.id.iv_iscollect, "field 'ivIsCollect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Rejects a second unbind with IllegalStateException. Clearing this.target right after the
    // check is what makes the check hold next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the view tree.
    target.banner = null;
    target.tvContent = null;
    target.tvNewprice = null;
    target.tvOldprice = null;
    target.tvDelivery = null;
    target.tvMonthsale = null;
    target.tvAddress = null;
    target.tablayout = null;
    target.viewpager = null;
    target.llShop = null;
    target.llService = null;
    target.llCollect = null;
    target.tvAddshopcar = null;
    target.tvBuy = null;
    target.ivIsCollect = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that point back at the activity.
    llShopClickedView.setOnClickListener(null);
    llShopClickedView = null;
    llServiceClickedView.setOnClickListener(null);
    llServiceClickedView = null;
    llCollectClickedView.setOnClickListener(null);
    llCollectClickedView = null;
    tvAddshopcarClickedView.setOnClickListener(null);
    tvAddshopcarClickedView = null;
    tvBuyClickedView.setOnClickListener(null);
    tvBuyClickedView = null;
  }
}
