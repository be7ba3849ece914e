/*
 * Fills the five view fields of IntegralHolder from the row view by id and nulls them again in
 * unbind. findRequiredViewAsType throws while binding when an id is missing or points to a
 * different view class.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class IntegralHolder_ViewBinding implements Unbinder {
  private IntegralHolder target;

  @UiThread
  public IntegralHolder_ViewBinding(IntegralHolder target, View source) {
    this.target = target;

    target.integralNameTv = Utils.findRequiredViewAsType(source, R.id.integral_name_tv, "field 'integralNameTv'", TextView.class);
    target.integralTypeTv = Utils.findRequiredViewAsType(source, R.id.integral_type_tv, "field 'integralTypeTv'", TextView.class);
    target.integralTimeTv = Utils.findRequiredViewAsType(source, R.id.integral_time_tv, "field 'integralTimeTv'", TextView.class);
    // The layout id detail_btn feeds the field integralTv, so renaming either side means changing
    // this lookup too.
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.detail_btn, "field 'integralTv'", TextView.class);
    target.integralRl = Utils.findRequiredViewAsType(source, R.id.integral_rl, "field 'integralRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralHolder target = this.target;
    // unbind works once; a second call throws because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralNameTv = null;
    target.integralTypeTv = null;
    target.integralTimeTv = null;
    target.integralTv = null;
    target.integralRl = null;
  }
}
