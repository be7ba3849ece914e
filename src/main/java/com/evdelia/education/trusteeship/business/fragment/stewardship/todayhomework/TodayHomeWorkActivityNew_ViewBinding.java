/*
 * Looks up the views of TodayHomeWorkActivityNew by id, stores them in its fields and routes
 * back-image clicks to onViewClicked; unbind reverses all of this.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.todayhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class TodayHomeWorkActivityNew_ViewBinding implements Unbinder {
  private TodayHomeWorkActivityNew target;

  private View backImgView;

  @UiThread
  public TodayHomeWorkActivityNew_ViewBinding(TodayHomeWorkActivityNew target) {
    // With no view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayHomeWorkActivityNew_ViewBinding(final TodayHomeWorkActivityNew target,
      View source) {
    this.target = target;

    View view;
    // If a required view is missing from the layout, this lookup throws, and the message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    backImgView = view;
    // The debouncing listener collapses rapid repeat clicks into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mHomeworkRb = Utils.findRequiredViewAsType(source, R.id.homework_rb, "field 'mHomeworkRb'", RadioButton.class);
    target.mScoreRb = Utils.findRequiredViewAsType(source, R.id.score_rb, "field 'mScoreRb'", RadioButton.class);
    target.mHomeWorkRg = Utils.findRequiredViewAsType(source, R.id.homework_rg, "field 'mHomeWorkRg'", RadioGroup.class);
    target.mHomeworkVp = Utils.findRequiredViewAsType(source, R.id.homework_vp, "field 'mHomeworkVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayHomeWorkActivityNew target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mHomeworkRb = null;
    target.mScoreRb = null;
    target.mHomeWorkRg = null;
    target.mHomeworkVp = null;

    // Removes the listener so the back view no longer calls into the released activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
