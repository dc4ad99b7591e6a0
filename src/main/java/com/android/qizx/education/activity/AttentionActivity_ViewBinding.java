/*
 * Attaches the RecyclerView of an AttentionActivity layout to its reView1 field and clears it in
 * unbind(). The lookup throws if R.id.re_view1 is absent or is not a RecyclerView. unbind() may be
 * called only once.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
    this.target = target;

    target.reView1 = Utils.findRequiredViewAsType(source, R.id.re_view1, "field 'reView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the field is cleared, so a second call throws
    // IllegalStateException.
    AttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reView1 = null;
  }
}
