/*
 * Connects a TabEducationFragment to its inflated layout. The constructor looks up sixteen views
 * by resource id in the source view and stores each one, cast to its expected type, in a field of
 * the fragment. unbind later clears those same fields. The binding is made once per inflated view
 * and unbound at most once; the target field records whether it is still active.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.widget.FlexBoxLayout;

public class TabEducationFragment_ViewBinding implements Unbinder {
  private TabEducationFragment target;

  @UiThread
  public TabEducationFragment_ViewBinding(TabEducationFragment target, View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's Utils throws an IllegalStateException naming the
    // field when the id is missing from the layout or the view has another type, so a layout
    // change fails at bind time instead of leaving a null field behind.
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.reHot = Utils.findRequiredViewAsType(source, R.id.re_hot, "field 'reHot'", RecyclerView.class);
    target.llHos = Utils.findRequiredViewAsType(source, R.id.ll_hos, "field 'llHos'", LinearLayout.class);
    target.reHos = Utils.findRequiredViewAsType(source, R.id.re_hos, "field 'reHos'", RecyclerView.class);
    target.llHoy = Utils.findRequiredViewAsType(source, R.id.ll_hoy, "field 'llHoy'", LinearLayout.class);
    target.reHoy = Utils.findRequiredViewAsType(source, R.id.re_hoy, "field 'reHoy'", RecyclerView.class);
    target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", TextView.class);
    target.moneys = Utils.findRequiredViewAsType(source, R.id.moneys, "field 'moneys'", TextView.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", TextView.class);
    target.llHos2 = Utils.findRequiredViewAsType(source, R.id.ll_hos2, "field 'llHos2'", LinearLayout.class);
    target.flFlex = Utils.findRequiredViewAsType(source, R.id.fl_flex, "field 'flFlex'", FlexBoxLayout.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", RecyclerView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", RecyclerView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", RecyclerView.class);
    target.type4 = Utils.findRequiredViewAsType(source, R.id.type4, "field 'type4'", RecyclerView.class);
    target.type5 = Utils.findRequiredViewAsType(source, R.id.type5, "field 'type5'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabEducationFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so that tree can be
    // collected while the fragment itself lives on.
    target.llHot = null;
    target.reHot = null;
    target.llHos = null;
    target.reHos = null;
    target.llHoy = null;
    target.reHoy = null;
    target.numbers = null;
    target.moneys = null;
    target.screen = null;
    target.llHos2 = null;
    target.flFlex = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.type5 = null;
  }
}
