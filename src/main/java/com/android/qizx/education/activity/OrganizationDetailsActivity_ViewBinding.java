/*
 * Connects an OrganizationDetailsActivity to the views in its layout. The constructor looks up
 * each view by id, stores it in the matching field of the activity, and wires the ll_fabulous row
 * so that a tap calls onViewClicked. unbind reverses this by clearing every field and the tap
 * listener, and it may run only once per binding.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class OrganizationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private OrganizationDetailsActivity target;

    /**
     * Keeps the ll_fabulous view so that unbind can still remove its click listener after the
     * activity's own field has been cleared.
     */
    private View view2131296777;

    @UiThread
    public OrganizationDetailsActivity_ViewBinding(OrganizationDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizationDetailsActivity_ViewBinding(final OrganizationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // class. The quoted text names the field in that error.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvFabulousNumber = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_number, "field 'tvFabulousNumber'", TextView.class);
        target.tvForwardNumber = Utils.findRequiredViewAsType(source, R.id.tv_forward_number, "field 'tvForwardNumber'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.reRecycler = Utils.findRequiredViewAsType(source, R.id.re_recycler, "field 'reRecycler'", RecyclerView.class);
        target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
        // Fetched untyped first because the same view serves both the cast field below and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.ll_fabulous, "field 'llFabulous' and method 'onViewClicked'");
        target.llFabulous = Utils.castView(view, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
        view2131296777 = view;
        // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizationDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.wvWeb = null;
        target.tvStartTime = null;
        target.tvCompany = null;
        target.tvFabulousNumber = null;
        target.tvForwardNumber = null;
        target.tvAddress = null;
        target.reRecycler = null;
        target.ivFabulous = null;
        target.llFabulous = null;
        target.rlNoData = null;

        view2131296777.setOnClickListener(null);
        view2131296777 = null;
    }
}
