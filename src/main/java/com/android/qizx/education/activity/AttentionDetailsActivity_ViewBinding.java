/*
 * Connects AttentionDetailsActivity's view fields to the views in its layout. The constructor
 * looks up each id under a root view, casts it to the field's type and assigns it straight into
 * the activity's package-visible fields. unbind reverses this by setting every field to null and
 * dropping the activity reference, so a binding can be released only once. The set of fields here
 * must match the activity's @BindView declarations.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.widget.CustomViewPager;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;

public class AttentionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private AttentionDetailsActivity target;

  @UiThread
  public AttentionDetailsActivity_ViewBinding(AttentionDetailsActivity target) {
    // With no root given, the window's decor view is used, so all lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionDetailsActivity_ViewBinding(AttentionDetailsActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has a different class; the quoted
    // text names the field in that error.
    target.mytablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mytablayout'", TabLayout.class);
    target.mytabViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mytabViewpager'", CustomViewPager.class);
    target.imLet = Utils.findRequiredViewAsType(source, R.id.im_let, "field 'imLet'", ImageView.class);
    target.buInform = Utils.findRequiredViewAsType(source, R.id.bu_inform, "field 'buInform'", RelativeLayout.class);
    target.buInformation = Utils.findRequiredViewAsType(source, R.id.bu_information, "field 'buInformation'", RelativeLayout.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", ClassicRefreshView.class);
    target.llTitlebar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitlebar'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    // rlview is the grid that initReferesh later sets up with its layout manager and adapter.
    target.rlview = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlview'", RecyclerView.class);
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", ScrollView.class);
    target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.can_refresh_footer, "field 'canRefreshFooter'", ClassicRefreshView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CanRefreshLayout.class);
    target.imPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'imPortrait'", ImageView.class);
    target.imMegs = Utils.findRequiredViewAsType(source, R.id.im_megs, "field 'imMegs'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionDetailsActivity target = this.target;
    // A second call fails fast here instead of nulling fields on an activity that may now be bound
    // elsewhere.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity stop holding its views once it is unbound.
    target.mytablayout = null;
    target.mytabViewpager = null;
    target.imLet = null;
    target.buInform = null;
    target.buInformation = null;
    target.canRefreshHeader = null;
    target.llTitlebar = null;
    target.mainContainer = null;
    target.rlview = null;
    target.canContentView = null;
    target.canRefreshFooter = null;
    target.refresh = null;
    target.imPortrait = null;
    target.imMegs = null;
    target.tvAttention = null;
    target.tvNames = null;
    target.tvSex = null;
    target.tvRegion = null;
    target.tvFans = null;
    target.tvFollow = null;
  }
}
