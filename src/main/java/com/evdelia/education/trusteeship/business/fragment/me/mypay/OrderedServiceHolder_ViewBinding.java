/*
 * Fills the seven view fields of OrderedServiceHolder from one row's view, each looked up by id
 * and checked against its type. A missing or mistyped view throws at once, with the field named in
 * the message. Unlike the activity binders, the only constructor takes the root view explicitly,
 * because a row has no window of its own. unbind nulls all seven fields and throws if the bindings
 * were already cleared.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class OrderedServiceHolder_ViewBinding implements Unbinder {
  private OrderedServiceHolder target;

  @UiThread
  public OrderedServiceHolder_ViewBinding(OrderedServiceHolder target, View source) {
    // Kept so that unbind can clear the fields, and nulled there to mark the binding as finished.
    this.target = target;

    target.trusteeshipImg = Utils.findRequiredViewAsType(source, R.id.trusteeship_img, "field 'trusteeshipImg'", ImageView.class);
    target.trusteeshipName = Utils.findRequiredViewAsType(source, R.id.trusteeship_name, "field 'trusteeshipName'", TextView.class);
    target.trusteeshipFee = Utils.findRequiredViewAsType(source, R.id.trusteeship_fee, "field 'trusteeshipFee'", TextView.class);
    target.trusteeshipPackageTv = Utils.findRequiredViewAsType(source, R.id.trusteeship_package_tv, "field 'trusteeshipPackageTv'", TextView.class);
    target.trusteeshipStuTv = Utils.findRequiredViewAsType(source, R.id.trusteeship_stu_tv, "field 'trusteeshipStuTv'", TextView.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", TextView.class);
    target.evaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluate_tv, "field 'evaluateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderedServiceHolder target = this.target;
    // A second unbind finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trusteeshipImg = null;
    target.trusteeshipName = null;
    target.trusteeshipFee = null;
    target.trusteeshipPackageTv = null;
    target.trusteeshipStuTv = null;
    target.evaluate = null;
    target.evaluateTv = null;
  }
}
