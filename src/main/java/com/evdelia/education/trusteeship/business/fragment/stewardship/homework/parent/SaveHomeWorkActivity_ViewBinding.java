/*
 * Connects SaveHomeWorkActivity's three bound fields to views looked up by id in a source view,
 * and clears them again in unbind. Each lookup is required, so a layout missing one of the ids
 * fails during binding.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class SaveHomeWorkActivity_ViewBinding implements Unbinder {
  private SaveHomeWorkActivity target;

  @UiThread
  public SaveHomeWorkActivity_ViewBinding(SaveHomeWorkActivity target) {
    // With no source given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveHomeWorkActivity_ViewBinding(SaveHomeWorkActivity target, View source) {
    this.target = target;

    target.homeWorkImgRv = Utils.findRequiredViewAsType(source, R.id.add_img_rv, "field 'homeWorkImgRv'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredView(source, R.id.ahwa_submit_btn, "field 'submitBtn'");
    target.homeWorkDescEt = Utils.findRequiredViewAsType(source, R.id.home_work_desc, "field 'homeWorkDescEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveHomeWorkActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeWorkImgRv = null;
    target.submitBtn = null;
    target.homeWorkDescEt = null;
  }
}
