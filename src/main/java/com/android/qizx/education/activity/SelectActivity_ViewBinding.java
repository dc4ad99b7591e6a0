/*
 * Binds SelectActivity's RecyclerView and Button fields to the views rv_views and but_com, and
 * clears them again on unbind.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class SelectActivity_ViewBinding implements Unbinder {
  private SelectActivity target;

  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another view type, and names the
    // field in the error.
    target.rvViews = Utils.findRequiredViewAsType(source, R.id.rv_views, "field 'rvViews'", RecyclerView.class);
    target.butCom = Utils.findRequiredViewAsType(source, R.id.but_com, "field 'butCom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvViews = null;
    target.butCom = null;
  }
}
