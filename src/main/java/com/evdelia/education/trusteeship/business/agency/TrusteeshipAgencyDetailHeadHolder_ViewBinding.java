/*
 * Wires the two annotated view fields of TrusteeshipAgencyDetailHeadHolder: the constructor looks
 * each id up under source and casts the view to the field's type, and unbind() sets both fields
 * back to null and drops the holder.
 */
package com.evdelia.education.trusteeship.business.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evdelia.education.trusteeship.R;

public class TrusteeshipAgencyDetailHeadHolder_ViewBinding implements Unbinder {
  private TrusteeshipAgencyDetailHeadHolder target;

  @UiThread
  public TrusteeshipAgencyDetailHeadHolder_ViewBinding(TrusteeshipAgencyDetailHeadHolder target,
      View source) {
    this.target = target;

    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.agencyAddressTv = Utils.findRequiredViewAsType(source, R.id.agency_address_tv, "field 'agencyAddressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeshipAgencyDetailHeadHolder target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGuideContent = null;
    target.agencyAddressTv = null;
  }
}
