/*
 * Binds EvaluateActivity's view fields to the views in its layout and clears them again. The
 * constructor finds each view by id under the given root, checks its type and stores it in the
 * matching field of the target. unbind sets all of those fields back to null and may run only once
 * per binding.
 */
package com.android.qizx.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.view.MyRatingBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Without an explicit root, the search starts at the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.evaluateImage = Utils.findRequiredViewAsType(source, R.id.evaluate_image, "field 'evaluateImage'", ImageView.class);
    target.goodsStar = Utils.findRequiredViewAsType(source, R.id.goods_star, "field 'goodsStar'", MyRatingBar.class);
    target.packStar = Utils.findRequiredViewAsType(source, R.id.pack_star, "field 'packStar'", MyRatingBar.class);
    target.giveStar = Utils.findRequiredViewAsType(source, R.id.give_star, "field 'giveStar'", MyRatingBar.class);
    target.distributorStar = Utils.findRequiredViewAsType(source, R.id.distributor_star, "field 'distributorStar'", MyRatingBar.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", EditText.class);
    target.evaluateBtn = Utils.findRequiredViewAsType(source, R.id.evaluate_btn, "field 'evaluateBtn'", Button.class);
    target.evaluateContents = Utils.findRequiredViewAsType(source, R.id.evaluate_contents, "field 'evaluateContents'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateImage = null;
    target.goodsStar = null;
    target.packStar = null;
    target.giveStar = null;
    target.distributorStar = null;
    target.evaluateContent = null;
    target.evaluateBtn = null;
    target.evaluateContents = null;
  }
}
