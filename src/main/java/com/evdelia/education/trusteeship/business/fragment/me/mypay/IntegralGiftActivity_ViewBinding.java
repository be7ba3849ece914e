/*
 * Binds the back image and the radio views of IntegralGiftActivity by id. It also routes back_img
 * clicks to target.click through Butter Knife's DebouncingOnClickListener, which ignores taps that
 * follow one another too closely. unbind clears the fields and takes the click listener off the
 * view it kept.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class IntegralGiftActivity_ViewBinding implements Unbinder {
  private IntegralGiftActivity target;

  /**
   * Holds the back view so unbind can remove its listener after target.backImg has been nulled.
   */
  private View view2131296379;

  @UiThread
  public IntegralGiftActivity_ViewBinding(IntegralGiftActivity target) {
    // Uses the window's decor view as the root, so the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralGiftActivity_ViewBinding(final IntegralGiftActivity target, View source) {
    this.target = target;

    View view;
    // The view is needed both as a field and as the click source, so it is found once and then
    // cast; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'click'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.homeWorkRb = Utils.findRequiredViewAsType(source, R.id.home_work_rb, "field 'homeWorkRb'", RadioButton.class);
    target.wrongRecordRb = Utils.findRequiredViewAsType(source, R.id.wrong_record_rb, "field 'wrongRecordRb'", RadioButton.class);
    target.homeWorkInfoRg = Utils.findRequiredViewAsType(source, R.id.home_work_info_rg, "field 'homeWorkInfoRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGiftActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.homeWorkRb = null;
    target.wrongRecordRb = null;
    target.homeWorkInfoRg = null;

    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}
