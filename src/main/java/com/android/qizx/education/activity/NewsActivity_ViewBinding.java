/*
 * Wires NewsActivity to its layout: it finds the back image and the two tab buttons, stores them
 * in the activity's fields, and sends their clicks to the activity's click method. The views are
 * also kept here so that unbind can detach their listeners after clearing the fields; unbind may
 * run only once.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View imLetClickView;

  private View buInformClickView;

  private View buInformationClickView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Searches the whole decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view once and uses it both for the field and for the click listener; a missing id
    // throws, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.im_let, "field 'imLet' and method 'click'");
    target.imLet = Utils.castView(view, R.id.im_let, "field 'imLet'", ImageView.class);
    imLetClickView = view;
    // Each listener forwards to the same click method, which tells the three views apart by id;
    // ButterKnife's debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_inform, "field 'buInform' and method 'click'");
    target.buInform = Utils.castView(view, R.id.bu_inform, "field 'buInform'", Button.class);
    buInformClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_information, "field 'buInformation' and method 'click'");
    target.buInformation = Utils.castView(view, R.id.bu_information, "field 'buInformation'", Button.class);
    buInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // Clearing target first makes any second call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imLet = null;
    target.buInform = null;
    target.buInformation = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    imLetClickView.setOnClickListener(null);
    imLetClickView = null;
    buInformClickView.setOnClickListener(null);
    buInformClickView = null;
    buInformationClickView.setOnClickListener(null);
    buInformationClickView = null;
  }
}
