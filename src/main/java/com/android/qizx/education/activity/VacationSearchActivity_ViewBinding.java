/*
 * Connects a VacationSearchActivity to its search layout. The constructor fills the fields the
 * activity later reads. Unbind must come once, after the activity is done with them, since it
 * drops the target and nulls every field.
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

/**
 * Looks up the nine views of VacationSearchActivity and assigns them to its fields; unbind sets
 * them back to null. The activity wires its own listeners, so no click is bound here.
 */
public class VacationSearchActivity_ViewBinding implements Unbinder {
    private VacationSearchActivity target;

    /**
     * Without a given root, the lookups search the window's decor view, so the content view must
     * already be set when this runs.
     */
    @UiThread
    public VacationSearchActivity_ViewBinding(VacationSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VacationSearchActivity_ViewBinding(VacationSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the named class, so a
        // layout that lacks any of these nine ids fails at bind time rather than on first use.
        target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
        target.searchGoodsSearch = Utils.findRequiredViewAsType(source, R.id.search_goodsSearch, "field 'searchGoodsSearch'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RecyclerView.class);
        target.fns = Utils.findRequiredViewAsType(source, R.id.fns, "field 'fns'", TextView.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_EditText, "field 'searchEditText'", EditText.class);
        target.llHots = Utils.findRequiredViewAsType(source, R.id.ll_hots, "field 'llHots'", LinearLayout.class);
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_RecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
        target.LinearLayoutLlHot = Utils.findRequiredViewAsType(source, R.id.LinearLayout_ll_hot, "field 'LinearLayoutLlHot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VacationSearchActivity target = this.target;
        // The null target marks the binding as spent, so only the first unbind clears the fields
        // and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchText = null;
        target.searchGoodsSearch = null;
        target.search = null;
        target.fns = null;
        target.llHot = null;
        target.searchEditText = null;
        target.llHots = null;
        target.searchRecyclerView = null;
        target.LinearLayoutLlHot = null;
    }
}
