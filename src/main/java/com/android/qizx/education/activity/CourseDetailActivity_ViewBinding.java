/*
 * Connects CourseDetailActivity's view fields to the views with the matching ids, and routes
 * clicks on the purchase and share views to onViewClicked. The two clickable views are kept so
 * unbind can detach their listeners along with clearing the fields.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  private View tvPurchaseView;

  private View plainView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // The activity's decor view is the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when no view has that id or it
    // has the wrong type. So the layout must contain every id listed here.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvClasshour = Utils.findRequiredViewAsType(source, R.id.tv_classhour, "field 'tvClasshour'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvMoneys = Utils.findRequiredViewAsType(source, R.id.tv_moneys, "field 'tvMoneys'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
    target.tvUnivalent = Utils.findRequiredViewAsType(source, R.id.tv_univalent, "field 'tvUnivalent'", TextView.class);
    // The purchase view is both assigned to a field and given a click handler, so it is fetched
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onViewClicked'");
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    // Kept only so unbind can remove its click listener.
    tvPurchaseView = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled, which keeps a double tap from starting two purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'linearLayout'", LinearLayout.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    // The share view has no field in the activity. It is bound only for its click, which goes to
    // onViewClicked with the id R.id.plain.
    view = Utils.findRequiredView(source, R.id.plain, "method 'onViewClicked'");
    plainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the destroyed activity drop its view references.
    target.ivPic = null;
    target.tvName = null;
    target.tvVolume = null;
    target.tvClasshour = null;
    target.tvAuthor = null;
    target.tvMoneys = null;
    target.rvList = null;
    target.webView = null;
    target.tvForward = null;
    target.tvUnivalent = null;
    target.tvPurchase = null;
    target.tvTotal = null;
    target.linearLayout = null;
    target.llWeb = null;

    // Removing the listeners stops later clicks from reaching the activity, and dropping the
    // stored views releases them.
    tvPurchaseView.setOnClickListener(null);
    tvPurchaseView = null;
    plainView.setOnClickListener(null);
    plainView = null;
  }
}
