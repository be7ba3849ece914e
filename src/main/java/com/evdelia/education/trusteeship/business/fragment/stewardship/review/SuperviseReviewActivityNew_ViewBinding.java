/*
 * Binds SuperviseReviewActivityNew's radio buttons, radio group and pager by id, and routes clicks
 * on the back image to its onViewClicked method. unbind clears those fields and removes the click
 * listener so the view no longer calls into the activity.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class SuperviseReviewActivityNew_ViewBinding implements Unbinder {
  private SuperviseReviewActivityNew target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View backImgView;

  @UiThread
  public SuperviseReviewActivityNew_ViewBinding(SuperviseReviewActivityNew target) {
    // For an activity, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperviseReviewActivityNew_ViewBinding(final SuperviseReviewActivityNew target,
      View source) {
    this.target = target;

    // Required lookups fail on a missing id or a wrong view type, and the error names the field.
    target.mReviewRb = Utils.findRequiredViewAsType(source, R.id.review_rb, "field 'mReviewRb'", RadioButton.class);
    target.mEnvRemarkRb = Utils.findRequiredViewAsType(source, R.id.env_remark_rb, "field 'mEnvRemarkRb'", RadioButton.class);
    target.mGloryRg = Utils.findRequiredViewAsType(source, R.id.glory_rg, "field 'mGloryRg'", RadioGroup.class);
    target.mReviewVp = Utils.findRequiredViewAsType(source, R.id.review_vp, "field 'mReviewVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so rapid taps reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseReviewActivityNew target = this.target;
    // A second unbind fails because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReviewRb = null;
    target.mEnvRemarkRb = null;
    target.mGloryRg = null;
    target.mReviewVp = null;

    // Removing the listener stops the view from holding the anonymous listener, which keeps a
    // reference to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
