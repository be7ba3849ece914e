/*
 * Links a TrusteeshipHolder to its item view. The constructor looks up each view by id and stores
 * it in the holder's field, and unbind clears those fields and the link to the holder.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class TrusteeshipHolder_ViewBinding implements Unbinder {
  private TrusteeshipHolder target;

  @UiThread
  public TrusteeshipHolder_ViewBinding(TrusteeshipHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has a different type, so a layout change shows up as soon as a row is
    // bound.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
    target.schoolContentTv = Utils.findRequiredViewAsType(source, R.id.school_content_tv, "field 'schoolContentTv'", TextView.class);
    target.afternoonTv = Utils.findRequiredViewAsType(source, R.id.afternoon_tv, "field 'afternoonTv'", TextView.class);
    target.nightTv = Utils.findRequiredViewAsType(source, R.id.night_tv, "field 'nightTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.llTrusteeshipStar = Utils.findRequiredViewAsType(source, R.id.ll_trusteeship_star, "field 'llTrusteeshipStar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeshipHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.schoolNameTv = null;
    target.schoolContentTv = null;
    target.afternoonTv = null;
    target.nightTv = null;
    target.feeTv = null;
    target.llTrusteeshipStar = null;
  }
}
