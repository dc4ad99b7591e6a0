/*
 * Binds the list, refresh layout, header and footer of InformFragment by id in the constructor and
 * clears all four in unbind(). Each lookup checks the view's class, so a layout without one of
 * these ids, or with another view type, makes binding throw.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.classic.ClassicRefreshView;

public class InformFragment_ViewBinding implements Unbinder {
    private InformFragment target;

    @UiThread
    public InformFragment_ViewBinding(InformFragment target, View source) {
        this.target = target;

        // The ids follow the refresh layout's naming for its content, header and footer children,
        // and all four are required.
        target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", RecyclerView.class);
        target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.can_refresh_footer, "field 'canRefreshFooter'", ClassicRefreshView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CanRefreshLayout.class);
        target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", ClassicRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformFragment target = this.target;
        // A repeat unbind() is rejected here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four bound fields are reset, matching the four lookups in the constructor.
        target.canContentView = null;
        target.canRefreshFooter = null;
        target.refresh = null;
        target.canRefreshHeader = null;
    }
}
