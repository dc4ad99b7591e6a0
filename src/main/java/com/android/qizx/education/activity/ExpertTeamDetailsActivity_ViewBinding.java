/*
 * Connects ExpertTeamDetailsActivity to its layout: the constructors look up each annotated view
 * by id under a root view, cast it to the expected type and store it in the matching field, and
 * unbind clears them all. findRequiredViewAsType throws when an id is missing or has the wrong
 * view type, so the layout must contain every id listed here.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class ExpertTeamDetailsActivity_ViewBinding implements Unbinder {
  private ExpertTeamDetailsActivity target;

  @UiThread
  public ExpertTeamDetailsActivity_ViewBinding(ExpertTeamDetailsActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertTeamDetailsActivity_ViewBinding(ExpertTeamDetailsActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception message when this lookup fails.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvMavin = Utils.findRequiredViewAsType(source, R.id.tv_mavin, "field 'tvMavin'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.rgBottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rgBottom'", RadioGroup.class);
    target.wbView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'wbView'", WebView.class);
    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", ScrollView.class);
    target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_curriculum, "field 'rvCurriculum'", RecyclerView.class);
    target.rvCourseware = Utils.findRequiredViewAsType(source, R.id.rv_courseware, "field 'rvCourseware'", RecyclerView.class);
    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvInformation'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertTeamDetailsActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the object counts as unbound from here on.
    this.target = null;

    // After unbind every bound field in the activity reads null, and any later access to a view
    // through these fields fails.
    target.ivPic = null;
    target.tvName = null;
    target.tvPost = null;
    target.tvMavin = null;
    target.tvField = null;
    target.rgBottom = null;
    target.wbView = null;
    target.tvForward = null;
    target.svScroll = null;
    target.rvCurriculum = null;
    target.rvCourseware = null;
    target.rvInformation = null;
    target.tvTitle = null;
  }
}
