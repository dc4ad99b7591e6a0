/*
 * Binds QueryActivity's code field, search button and grid to their views by id. unbind clears
 * those three fields once and throws IllegalStateException if called again. No listeners are
 * attached here; the activity sets the button's click handler itself.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class QueryActivity_ViewBinding implements Unbinder {
  private QueryActivity target;

  @UiThread
  public QueryActivity_ViewBinding(QueryActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryActivity_ViewBinding(QueryActivity target, View source) {
    this.target = target;

    target.edCoding = Utils.findRequiredViewAsType(source, R.id.ed_coding, "field 'edCoding'", EditText.class);
    target.butComm = Utils.findRequiredViewAsType(source, R.id.but_comm, "field 'butComm'", Button.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCoding = null;
    target.butComm = null;
    target.rvView = null;
  }
}
