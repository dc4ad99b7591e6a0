/*
 * Binds the information fragment's title, picture and list views, and routes clicks on iv_pic and
 * tv_more to onViewClicked. The clickable views are also kept in their own fields. This lets
 * unbind remove their listeners after nulling the target fields.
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

public class EducationInformationFragment_ViewBinding implements Unbinder {
  private EducationInformationFragment target;

  /**
   * Holds the iv_pic view so unbind can detach its click listener.
   */
  private View view2131296710;

  /**
   * Holds the tv_more view, which has a click handler but no field on the target.
   */
  private View view2131297294;

  @UiThread
  public EducationInformationFragment_ViewBinding(final EducationInformationFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_pic is both a field and a click source. It is found untyped first, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view2131296710 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then calls the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvRecy = Utils.findRequiredViewAsType(source, R.id.rv_rect, "field 'rvRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPic = null;
    target.rvRecy = null;

    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
  }
}
