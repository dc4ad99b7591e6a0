/*
 * Built with MyFragment and a source view, it looks up seven views into the fragment's fields. It
 * attaches a debouncing listener to each of the seventeen clickable entries, three of which also
 * fill fields. Every listener hands the tapped view to MyFragment.click, so that one method
 * handles all entries and must tell them apart by id. The views that hold listeners are kept in
 * their own fields so unbind can detach them; unbind then drops the target and may run only once.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

/**
 * Binds the header views of MyFragment and routes clicks on its seventeen entries to its click
 * method. MyFragment binds twice (in getContentView and again in onCreateView); each binding sets
 * its own listeners, so on the same views the later one replaces the earlier one's.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats it as the mark of an active
     * binding.
     */
    private MyFragment target;

    /**
     * One field per clickable entry, whether or not the entry also has a fragment field, so unbind
     * can remove each listener.
     */
    private View lnPeriodClickedView;
    private View lnWalletClickedView;
    private View tvAttentionClickedView;
    private View lnShoppingClickedView;
    private View lnCourseClickedView;
    private View lnQueryClickedView;
    private View lnComplaintClickedView;
    private View lnOrderClickedView;
    private View lnInvoiceClickedView;
    private View lnVoucherClickedView;
    private View imPersonalClickedView;
    private View llEditmessageClickedView;
    private View imNewsClickedView;
    private View lnAboutClickedView;
    private View lnCollectClickedView;
    private View imSettingClickedView;
    private View lnInstructionsClickedView;

    /**
     * target is final because every listener class captures it; the listeners call this parameter,
     * not the field that unbind nulls.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        target.imPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'imPortrait'", ImageView.class);
        // The description names both the field and the click method, and appears in the error
        // raised when im_news is missing.
        view = Utils.findRequiredView(source, R.id.im_news, "field 'imMews' and method 'click'");
        // castView checks that the found view is an ImageView before assigning it; the field
        // imMews is filled from the id im_news.
        target.imMews = Utils.castView(view, R.id.im_news, "field 'imMews'", ImageView.class);
        imNewsClickedView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // run the reset posted by the previous one, across all such listeners, so two entries
        // tapped at once reach click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view itself is passed on, so click can switch on its id.
                target.click(p0);
            }
        });
        // A missing id aborts the constructor at that lookup, leaving the earlier listeners set
        // and the later ones absent.
        view = Utils.findRequiredView(source, R.id.im_setting, "field 'imSetting' and method 'click'");
        target.imSetting = Utils.castView(view, R.id.im_setting, "field 'imSetting'", ImageView.class);
        imSettingClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Plain display views get no listener and no clicked-view field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ln_instructions, "field 'lnInstructions' and method 'click'");
        target.lnInstructions = Utils.castView(view, R.id.ln_instructions, "field 'lnInstructions'", LinearLayout.class);
        lnInstructionsClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // SelectLine is typed as View, so any widget under select_line is accepted.
        target.SelectLine = Utils.findRequiredViewAsType(source, R.id.select_line, "field 'SelectLine'", View.class);
        // From here on the entries have no fragment field; the description mentions only the
        // method, and the view is kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.ln_period, "method 'click'");
        lnPeriodClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_wallet, "method 'click'");
        lnWalletClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention, "method 'click'");
        tvAttentionClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_shopping, "method 'click'");
        lnShoppingClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_course, "method 'click'");
        lnCourseClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_query, "method 'click'");
        lnQueryClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_complaint, "method 'click'");
        lnComplaintClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_order, "method 'click'");
        lnOrderClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_invoice, "method 'click'");
        lnInvoiceClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_voucher, "method 'click'");
        lnVoucherClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_personal, "method 'click'");
        imPersonalClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editmessage, "method 'click'");
        llEditmessageClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_about, "method 'click'");
        lnAboutClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Reaching the end of the constructor means every lookup, from im_portrait to ln_collect,
        // found its view.
        view = Utils.findRequiredView(source, R.id.ln_collect, "method 'click'");
        lnCollectClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Must run at most once per binding; subclasses that override it must call through, as
     * CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second call fails here, before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any view work, so the binding reads as unbound from this
        // point.
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding them.
        target.imPortrait = null;
        target.imMews = null;
        target.imSetting = null;
        target.tvName = null;
        target.tvSignature = null;
        target.lnInstructions = null;
        target.SelectLine = null;

        // Listeners are removed from the recorded views, not looked up again; if another binding
        // shares these views, its listeners are removed too.
        lnPeriodClickedView.setOnClickListener(null);
        lnPeriodClickedView = null;
        lnWalletClickedView.setOnClickListener(null);
        lnWalletClickedView = null;
        tvAttentionClickedView.setOnClickListener(null);
        tvAttentionClickedView = null;
        lnShoppingClickedView.setOnClickListener(null);
        lnShoppingClickedView = null;
        lnCourseClickedView.setOnClickListener(null);
        lnCourseClickedView = null;
        lnQueryClickedView.setOnClickListener(null);
        lnQueryClickedView = null;
        lnComplaintClickedView.setOnClickListener(null);
        lnComplaintClickedView = null;
        lnOrderClickedView.setOnClickListener(null);
        lnOrderClickedView = null;
        lnInvoiceClickedView.setOnClickListener(null);
        lnInvoiceClickedView = null;
        lnVoucherClickedView.setOnClickListener(null);
        lnVoucherClickedView = null;
        imPersonalClickedView.setOnClickListener(null);
        imPersonalClickedView = null;
        llEditmessageClickedView.setOnClickListener(null);
        llEditmessageClickedView = null;
        imNewsClickedView.setOnClickListener(null);
        imNewsClickedView = null;
        lnAboutClickedView.setOnClickListener(null);
        lnAboutClickedView = null;
        lnCollectClickedView.setOnClickListener(null);
        lnCollectClickedView = null;
        // imSetting and lnInstructions have both a field nulled above and a listener removed here.
        imSettingClickedView.setOnClickListener(null);
        imSettingClickedView = null;
        lnInstructionsClickedView.setOnClickListener(null);
        // Every clicked-view field ends null, so a leftover binding object holds no views.
        lnInstructionsClickedView = null;
    }
}
