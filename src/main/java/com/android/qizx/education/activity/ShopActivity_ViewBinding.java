/*
 * Binds ShopActivity's four @BindView fields to their views and releases them again;
 * ButterKnife.bind on the activity builds it with the window's decor view as the lookup root. Each
 * lookup uses findRequiredViewAsType, which fails with an error naming the field when the id is
 * absent or has the wrong type.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.widget.CustomViewPager;
import com.qlzx.mylibrary.widget.NoScrollGridView;
import com.youth.banner.Banner;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.nslgGussyoulike = Utils.findRequiredViewAsType(source, R.id.nslg_gussyoulike, "field 'nslgGussyoulike'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields are, so a second unbind
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tablayout = null;
    target.viewpager = null;
    target.nslgGussyoulike = null;
  }
}
