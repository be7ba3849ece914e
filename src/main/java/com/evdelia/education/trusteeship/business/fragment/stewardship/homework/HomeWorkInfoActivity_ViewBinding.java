/*
 * Connects HomeWorkInfoActivity's annotated fields and its click method to views found in the
 * layout, and undoes that on unbind. The constructor fills each field and routes taps on the add
 * and back views to target.click through debouncing listeners. unbind clears those fields and
 * listeners and may run only once.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class HomeWorkInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private HomeWorkInfoActivity target;

  /**
   * Kept so unbind can remove the listener from the same view instance.
   */
  private View addTvView;
  private View backImgView;

  @UiThread
  public HomeWorkInfoActivity_ViewBinding(HomeWorkInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkInfoActivity_ViewBinding(final HomeWorkInfoActivity target, View source) {
    this.target = target;

    View view;
    target.homeWorkVp = Utils.findRequiredViewAsType(source, R.id.home_work_vp, "field 'homeWorkVp'", ViewPager.class);
    target.homeWorkRg = Utils.findRequiredViewAsType(source, R.id.home_work_rg, "field 'homeWorkRg'", RadioGroup.class);
    target.homeWorkRb = Utils.findRequiredViewAsType(source, R.id.home_work_rb, "field 'homeWorkRb'", RadioButton.class);
    target.wrongRecordRb = Utils.findRequiredViewAsType(source, R.id.wrong_record_rb, "field 'wrongRecordRb'", RadioButton.class);
    // The add view is both bound to addBtn and given a listener, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addBtn' and method 'click'");
    target.addBtn = Utils.castView(view, R.id.add_tv, "field 'addBtn'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back view has no field; it serves only as a click source.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'click'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above instead of clearing the
    // fields again.
    this.target = null;

    target.homeWorkVp = null;
    target.homeWorkRg = null;
    target.homeWorkRb = null;
    target.wrongRecordRb = null;
    target.addBtn = null;

    addTvView.setOnClickListener(null);
    addTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
