/*
 * Attaches the list and the button of an AddressActivity layout to its rvViews and butCom fields,
 * and clears both in unbind(). Each lookup throws if the id is missing or the view is of the wrong
 * class. unbind() may be called only once; a second call throws IllegalStateException.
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

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.rvViews = Utils.findRequiredViewAsType(source, R.id.rv_views, "field 'rvViews'", RecyclerView.class);
    target.butCom = Utils.findRequiredViewAsType(source, R.id.but_com, "field 'butCom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, which is what lets a repeated call fail.
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvViews = null;
    target.butCom = null;
  }
}
