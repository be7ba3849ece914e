/*
 * Wires MeHeadHolder's avatar image and two text fields to views found by id in the header layout,
 * and sets them back to null on unbind. A missing or mistyped view throws during construction. A
 * second unbind throws, because the first one clears target.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class MeHeadHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the binding as released.
   */
  private MeHeadHolder target;

  @UiThread
  public MeHeadHolder_ViewBinding(MeHeadHolder target, View source) {
    this.target = target;

    target.meHeadImg = Utils.findRequiredViewAsType(source, R.id.me_head_img, "field 'meHeadImg'", ImageView.class);
    target.meNameTv = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'meNameTv'", TextView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meHeadImg = null;
    target.meNameTv = null;
    target.meName = null;
  }
}
