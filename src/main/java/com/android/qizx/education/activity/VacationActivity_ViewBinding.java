/*
 * Connects VacationActivity's view fields to views in its layout by id, and clears them again on
 * unbind. The one-argument constructor looks the views up under the activity window's decor view,
 * so the content view must already be set. Each lookup fails at once if a view is missing or has
 * the wrong type, and the error message names the field.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class VacationActivity_ViewBinding implements Unbinder {
  private VacationActivity target;

  @UiThread
  public VacationActivity_ViewBinding(VacationActivity target) {
    // Uses the decor view as the root, which covers every view the activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VacationActivity_ViewBinding(VacationActivity target, View source) {
    this.target = target;

    // Each field is looked up separately, so one missing id stops the binding at that field.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_EditText, "field 'searchEditText'", EditText.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.searchGoodsSearch = Utils.findRequiredViewAsType(source, R.id.search_goodsSearch, "field 'searchGoodsSearch'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RecyclerView.class);
    target.fns = Utils.findRequiredViewAsType(source, R.id.fns, "field 'fns'", TextView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_RecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.LinearLayoutLlHot = Utils.findRequiredViewAsType(source, R.id.LinearLayout_ll_hot, "field 'LinearLayoutLlHot'", LinearLayout.class);
    target.llHots = Utils.findRequiredViewAsType(source, R.id.ll_hots, "field 'llHots'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VacationActivity target = this.target;
    // A second call to unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.searchEditText = null;
    target.searchText = null;
    target.searchGoodsSearch = null;
    target.search = null;
    target.fns = null;
    target.llHot = null;
    target.searchRecyclerView = null;
    target.LinearLayoutLlHot = null;
    target.llHots = null;
  }
}
