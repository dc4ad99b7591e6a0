/*
 * Runs once when the fragment's view is bound. It looks up each required view, stores it in the
 * fragment, and attaches listeners to three of those views that forward clicks to onViewClicked.
 * unbind reverses this in one call by clearing the fragment's fields and then detaching the
 * listeners through the views kept here.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

/**
 * Binds the views of a TeamEducationFragment and routes clicks on the picture, the team image and
 * the "more" label to its onViewClicked, which tells them apart by view id.
 */
public class TeamEducationFragment_ViewBinding implements Unbinder {
    private TeamEducationFragment target;

    /**
     * The three clickable views are kept here so that unbind can still detach their listeners
     * after the fragment's own fields have been cleared.
     */
    private View ivInformationPicClickedView;
    private View ivTeamClickedView;
    private View tvInformationMoreClickedView;

    @UiThread
    public TeamEducationFragment_ViewBinding(final TeamEducationFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is found as a plain View first because the same view is both stored in a field
        // and given a listener; the message names both the field and the method for the error
        // raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.iv_team, "field 'ivTeam' and method 'onViewClicked'");
        target.ivTeam = Utils.castView(view, R.id.iv_team, "field 'ivTeam'", ImageView.class);
        ivTeamClickedView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_information_pic, "field 'ivInformationPic' and method 'onViewClicked'");
        target.ivInformationPic = Utils.castView(view, R.id.iv_information_pic, "field 'ivInformationPic'", ImageView.class);
        ivInformationPicClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_information_more, "field 'tvInformationMore' and method 'onViewClicked'");
        target.tvInformationMore = Utils.castView(view, R.id.tv_information_more, "field 'tvInformationMore'", TextView.class);
        tvInformationMoreClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvInformation'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamEducationFragment target = this.target;
        // A second call throws, so unbind must be called exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivTeam = null;
        target.ivInformationPic = null;
        target.tvInformationMore = null;
        target.rvInformation = null;

        // Removing each listener drops the anonymous classes that hold the fragment, so the views
        // no longer keep the fragment reachable.
        ivInformationPicClickedView.setOnClickListener(null);
        ivInformationPicClickedView = null;
        ivTeamClickedView.setOnClickListener(null);
        ivTeamClickedView = null;
        tvInformationMoreClickedView.setOnClickListener(null);
        tvInformationMoreClickedView = null;
    }
}
