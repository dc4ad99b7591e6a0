/*
 * Fills the live-tip text and the web view of ExpertApplyNoLiveFragment from the given layout when
 * the fragment calls ButterKnife.bind, and clears both on unbind.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class ExpertApplyNoLiveFragment_ViewBinding implements Unbinder {
  private ExpertApplyNoLiveFragment target;

  @UiThread
  public ExpertApplyNoLiveFragment_ViewBinding(ExpertApplyNoLiveFragment target, View source) {
    this.target = target;

    target.tvLiveTip = Utils.findRequiredViewAsType(source, R.id.tv_live_tip, "field 'tvLiveTip'", TextView.class);
    // The web view must exist in the layout and be a WebView, or binding fails with an error
    // naming wvWeb.
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertApplyNoLiveFragment target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveTip = null;
    target.wvWeb = null;
  }
}
