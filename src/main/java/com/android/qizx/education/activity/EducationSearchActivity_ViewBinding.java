/*
 * Connects the search activity's nine annotated view fields to views in its layout and releases
 * them. Each field is looked up by id under the given root and checked against its type, so a
 * missing view or a wrong type fails with the field's name in the message. unbind clears the
 * target reference first and then every field.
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

public class EducationSearchActivity_ViewBinding implements Unbinder {
  private EducationSearchActivity target;

  @UiThread
  public EducationSearchActivity_ViewBinding(EducationSearchActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationSearchActivity_ViewBinding(EducationSearchActivity target, View source) {
    // Kept so unbind can reach the fields; null here means unbinding already happened.
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_EditText, "field 'searchEditText'", EditText.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.searchGoodsSearch = Utils.findRequiredViewAsType(source, R.id.search_goodsSearch, "field 'searchGoodsSearch'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RecyclerView.class);
    target.fns = Utils.findRequiredViewAsType(source, R.id.fns, "field 'fns'", TextView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_RecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.LinearLayoutLlHot = Utils.findRequiredViewAsType(source, R.id.LinearLayout_ll_hot, "field 'LinearLayoutLlHot'", LinearLayout.class);
    target.llHots = Utils.findRequiredViewAsType(source, R.id.ll_hots, "field 'llHots'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationSearchActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, any use of these views in the activity throws NullPointerException.
    target.searchEditText = null;
    target.searchText = null;
    target.searchGoodsSearch = null;
    target.search = null;
    target.fns = null;
    target.searchRecyclerView = null;
    target.LinearLayoutLlHot = null;
    target.llHots = null;
    target.llHot = null;
  }
}
