/*
 * Looks up the RecyclerView of TeamDetailsListFragment by id when bound and sets it back to null
 * when unbound.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class TeamDetailsListFragment_ViewBinding implements Unbinder {
  private TeamDetailsListFragment target;

  @UiThread
  public TeamDetailsListFragment_ViewBinding(TeamDetailsListFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not a RecyclerView.
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailsListFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetails = null;
  }
}
