/*
 * Binds the video view and loading bar of PLVideoTextureActivity into its fields and clears them
 * again. Each lookup throws when the id is absent from the searched layout or the view has another
 * type, and the quoted field name goes into that message.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class PLVideoTextureActivity_ViewBinding implements Unbinder {
  private PLVideoTextureActivity target;

  @UiThread
  public PLVideoTextureActivity_ViewBinding(PLVideoTextureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLVideoTextureActivity_ViewBinding(PLVideoTextureActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLVideoTextureActivity target = this.target;
    // A second unbind has no target left, so it fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.pbLoading = null;
  }
}
