/*
 * Connects a SignActivity to its layout: the student list, its RefreshLayout, the labels with ids
 * sign_student_number and sign_tv, the sign image and the submit text view. Each is found by id as
 * a required view of the stated type. No click listeners are set here, so unbind just nulls the
 * six fields and clears the target.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.student_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.student_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.signNumberTv = Utils.findRequiredViewAsType(source, R.id.sign_student_number, "field 'signNumberTv'", TextView.class);
    target.signTipsTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTipsTv'", TextView.class);
    target.signImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'signImg'", ImageView.class);
    // The field submitBtn is bound to the view with id sign_number_tv, while signNumberTv uses
    // sign_student_number. A layout change must keep this pairing.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.sign_number_tv, "field 'submitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.signNumberTv = null;
    target.signTipsTv = null;
    target.signImg = null;
    target.submitBtn = null;
  }
}
