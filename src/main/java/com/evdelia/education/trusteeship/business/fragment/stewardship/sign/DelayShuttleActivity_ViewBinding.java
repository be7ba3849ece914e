/*
 * Connects the fields of DelayShuttleActivity to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any root it is given. unbind nulls the fields and drops the target, so it can run only
 * once.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

public class DelayShuttleActivity_ViewBinding implements Unbinder {
  private DelayShuttleActivity target;

  @UiThread
  public DelayShuttleActivity_ViewBinding(DelayShuttleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelayShuttleActivity_ViewBinding(DelayShuttleActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the string names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.student_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.student_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.signNumberTv = Utils.findRequiredViewAsType(source, R.id.sign_student_number, "field 'signNumberTv'", TextView.class);
    // submitBtn is the view with id sign_number_tv, so layout ids and field names do not match one
    // to one here.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.sign_number_tv, "field 'submitBtn'", TextView.class);
    target.timePickerTv = Utils.findRequiredViewAsType(source, R.id.ads_time_picker, "field 'timePickerTv'", TextView.class);
    target.hasDinnerSv = Utils.findRequiredViewAsType(source, R.id.ads_has_dinner_sv, "field 'hasDinnerSv'", SpinnerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelayShuttleActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.signNumberTv = null;
    target.submitBtn = null;
    target.timePickerTv = null;
    target.hasDinnerSv = null;
  }
}
