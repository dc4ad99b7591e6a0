/*
 * Connects a TabHappyFragment to its inflated layout. The constructor finds ten required views by
 * id, stores them in the fragment's fields, and wires the province and city text views to the
 * fragment's onViewClicked. unbind reverses both steps by nulling the fields and detaching the two
 * click listeners, and it can run only once.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.widget.NoScrollGridView;

public class TabHappyFragment_ViewBinding implements Unbinder {
  private TabHappyFragment target;

  /**
   * Kept only so that unbind can remove the click listeners installed here.
   */
  private View tvProvinceView;
  private View tvCityView;

  @UiThread
  public TabHappyFragment_ViewBinding(final TabHappyFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same reference can be cast into the field,
    // remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not send two province requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    target.llLinear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'llLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.rlShopkind = Utils.findRequiredViewAsType(source, R.id.rl_shopkind, "field 'rlShopkind'", NoScrollGridView.class);
    target.reCycle = Utils.findRequiredViewAsType(source, R.id.re_cycle, "field 'reCycle'", RecyclerView.class);
    target.reHot = Utils.findRequiredViewAsType(source, R.id.re_hot, "field 'reHot'", RecyclerView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.rlCampActivityView = Utils.findRequiredViewAsType(source, R.id.rl_camp_activity, "field 'rlCampActivityView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHappyFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
    target.llProvince = null;
    target.llLinear = null;
    target.tvCity = null;
    target.llCity = null;
    target.rlShopkind = null;
    target.reCycle = null;
    target.reHot = null;
    target.llHot = null;
    target.rlCampActivityView = null;

    // Removing the listeners stops a late click from reaching a fragment whose view fields are now
    // null.
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
  }
}
