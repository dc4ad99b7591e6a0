/*
 * Connects CoursesActivity's annotated fields to views found by id, and clears them again on
 * unbind. Each lookup is required: Butter Knife throws if an id is absent or its view has another
 * type, naming the field in the message.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.view.CustomVideoView;

public class CoursesActivity_ViewBinding implements Unbinder {
  private CoursesActivity target;

  @UiThread
  public CoursesActivity_ViewBinding(CoursesActivity target) {
    // Searches the activity's whole decor view, so any view in its window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursesActivity_ViewBinding(CoursesActivity target, View source) {
    this.target = target;

    target.coursesFinish = Utils.findRequiredViewAsType(source, R.id.courses_finish, "field 'coursesFinish'", ImageView.class);
    target.coursesRecyclerView = Utils.findRequiredViewAsType(source, R.id.courses_recyclerView, "field 'coursesRecyclerView'", RecyclerView.class);
    target.coursesLinear = Utils.findRequiredViewAsType(source, R.id.courses_linear, "field 'coursesLinear'", LinearLayout.class);
    target.coursesShare = Utils.findRequiredViewAsType(source, R.id.courses_share, "field 'coursesShare'", LinearLayout.class);
    target.coursesCollection = Utils.findRequiredViewAsType(source, R.id.courses_collection, "field 'coursesCollection'", LinearLayout.class);
    target.coursesText = Utils.findRequiredViewAsType(source, R.id.courses_text, "field 'coursesText'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.VideoViews, "field 'videoView'", CustomVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they can be collected
    // while the activity object lives on.
    target.coursesFinish = null;
    target.coursesRecyclerView = null;
    target.coursesLinear = null;
    target.coursesShare = null;
    target.coursesCollection = null;
    target.coursesText = null;
    target.videoView = null;
  }
}
