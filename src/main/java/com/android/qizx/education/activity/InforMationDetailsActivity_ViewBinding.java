/*
 * Binds InforMationDetailsActivity's image and WebView fields from a source view and routes taps
 * on the forward button to onViewClicked; unbind clears both fields, detaches the listener and
 * throws if called a second time.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class InforMationDetailsActivity_ViewBinding implements Unbinder {
  private InforMationDetailsActivity target;

  /**
   * Kept only so unbind can detach its listener; the button itself has no field in the activity.
   */
  private View tvForwardView;

  @UiThread
  public InforMationDetailsActivity_ViewBinding(InforMationDetailsActivity target) {
    // Searches the whole window through the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InforMationDetailsActivity_ViewBinding(final InforMationDetailsActivity target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
    View view;
    // Required even without a field: a layout lacking this id makes binding fail.
    view = Utils.findRequiredView(source, R.id.tv_forward, "method 'onViewClicked'");
    tvForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InforMationDetailsActivity target = this.target;
    // Clearing target right after this check is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.wvWeb = null;

    // Removes the listener, which holds the activity as its target.
    tvForwardView.setOnClickListener(null);
    tvForwardView = null;
  }
}
