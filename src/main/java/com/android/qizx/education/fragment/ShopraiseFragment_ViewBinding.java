/*
 * Binds four views of ShopraiseFragment by resource id and clears them again on unbind. The
 * constructor fills the fragment's fields from the inflated view. unbind nulls them so the
 * fragment keeps no views after its view is destroyed. Each binding object can be unbound only
 * once.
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

public class ShopraiseFragment_ViewBinding implements Unbinder {
  private ShopraiseFragment target;

  @UiThread
  public ShopraiseFragment_ViewBinding(ShopraiseFragment target, View source) {
    this.target = target;

    // Finds each view by id and casts it to the field's type. The quoted field name is only used
    // in the error raised when the view is missing.
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", ClassicRefreshView.class);
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", RecyclerView.class);
    target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.can_refresh_footer, "field 'canRefreshFooter'", ClassicRefreshView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", CanRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopraiseFragment target = this.target;
    // A second unbind on the same object throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above catch any repeated call.
    this.target = null;

    target.canRefreshHeader = null;
    target.canContentView = null;
    target.canRefreshFooter = null;
    target.refresh = null;
  }
}
