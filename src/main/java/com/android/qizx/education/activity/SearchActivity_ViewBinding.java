/*
 * Fills the nine view fields of a SearchActivity by looking up each id in a source view, which
 * defaults to the activity's window decor view, and clears them again in unbind. No listeners are
 * attached here. unbind may run only once, because it nulls target first and throws
 * IllegalStateException on any later call.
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view is not
    // of the given class, so the activity's content view must contain all nine ids when this runs.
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind fail at the check above.
    this.target = null;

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
