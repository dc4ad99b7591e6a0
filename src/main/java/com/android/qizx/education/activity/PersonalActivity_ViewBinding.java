/*
 * Wires a PersonalActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click handlers that pass taps to the activity's
 * onclick or updateHeadPhoto. The four View fields keep the tappable views so that unbind can
 * later detach their listeners. unbind can run only once after construction; it nulls the activity
 * fields and listeners so the views no longer reach back to the activity.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qizx.education.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private PersonalActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields below
   * do the same.
   */
  private View tvCompileView;

  private View imLetView;

  private View tvSaveView;

  private View llUpdateheadView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole window and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.edQianming = Utils.findRequiredViewAsType(source, R.id.ed_qianming, "field 'edQianming'", EditText.class);
    // Looked up as a plain View first so one reference serves both the typed field and the click
    // listener; the quoted text names both in the library's error if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile' and method 'onclick'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    tvCompileView = view;
    // The debouncing listener drops further taps that arrive before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // onclick receives the tapped View, which lets one handler serve tv_compile, im_let and
    // tv_save.
    view = Utils.findRequiredView(source, R.id.im_let, "field 'imLet' and method 'onclick'");
    target.imLet = Utils.castView(view, R.id.im_let, "field 'imLet'", ImageView.class);
    imLetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onclick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.edNickname = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'edNickname'", EditText.class);
    target.edNames = Utils.findRequiredViewAsType(source, R.id.ed_names, "field 'edNames'", EditText.class);
    // Cast to TextView, not EditText, so the view under ed_gender only has to be a TextView.
    target.edGender = Utils.findRequiredViewAsType(source, R.id.ed_gender, "field 'edGender'", TextView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    target.edMailbox = Utils.findRequiredViewAsType(source, R.id.ed_mailbox, "field 'edMailbox'", EditText.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", EditText.class);
    target.edOrganization = Utils.findRequiredViewAsType(source, R.id.ed_organization, "field 'edOrganization'", EditText.class);
    target.edSite = Utils.findRequiredViewAsType(source, R.id.ed_site, "field 'edSite'", EditText.class);
    target.edInvitation = Utils.findRequiredViewAsType(source, R.id.ed_Invitation, "field 'edInvitation'", EditText.class);
    target.imPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'imPortrait'", ImageView.class);
    // ll_updatehead has no field on the activity; it is looked up only to attach the head-photo
    // handler, which takes no argument.
    view = Utils.findRequiredView(source, R.id.ll_updatehead, "method 'updateHeadPhoto'");
    llUpdateheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateHeadPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edQianming = null;
    target.tvCompile = null;
    target.imLet = null;
    target.tvSave = null;
    target.edNickname = null;
    target.edNames = null;
    target.edGender = null;
    target.tvCalendar = null;
    target.edMailbox = null;
    target.edMobile = null;
    target.edOrganization = null;
    target.edSite = null;
    target.edInvitation = null;
    target.imPortrait = null;

    // Removing the listeners stops the views from holding anonymous handlers that still capture
    // the activity.
    tvCompileView.setOnClickListener(null);
    tvCompileView = null;
    imLetView.setOnClickListener(null);
    imLetView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llUpdateheadView.setOnClickListener(null);
    llUpdateheadView = null;
  }
}
