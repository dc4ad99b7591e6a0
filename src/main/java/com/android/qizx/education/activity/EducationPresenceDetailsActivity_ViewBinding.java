/*
 * Connects the detail activity's annotated view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each field is looked up by id and required type, so a missing or
 * mistyped view fails at bind time with the field name in the message. unbind nulls every field
 * and the target reference, and a second call throws IllegalStateException.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class EducationPresenceDetailsActivity_ViewBinding implements Unbinder {
  private EducationPresenceDetailsActivity target;

  @UiThread
  public EducationPresenceDetailsActivity_ViewBinding(EducationPresenceDetailsActivity target) {
    // The whole window is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationPresenceDetailsActivity_ViewBinding(EducationPresenceDetailsActivity target,
      View source) {
    // The target is kept so unbind can reach the fields; it also marks whether unbinding has
    // already happened.
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
    target.tvFabulousNumber = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_number, "field 'tvFabulousNumber'", TextView.class);
    target.llFabulous = Utils.findRequiredViewAsType(source, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
    target.tvForwardNumber = Utils.findRequiredViewAsType(source, R.id.tv_forward_number, "field 'tvForwardNumber'", TextView.class);
    target.reRecycler = Utils.findRequiredViewAsType(source, R.id.re_recycler, "field 'reRecycler'", RecyclerView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationPresenceDetailsActivity target = this.target;
    // The field is nulled before the views, so a repeated unbind throws instead of clearing a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields throws NullPointerException.
    target.ivPic = null;
    target.wvWeb = null;
    target.ivFabulous = null;
    target.tvFabulousNumber = null;
    target.llFabulous = null;
    target.tvForwardNumber = null;
    target.reRecycler = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.rlNoData = null;
  }
}
