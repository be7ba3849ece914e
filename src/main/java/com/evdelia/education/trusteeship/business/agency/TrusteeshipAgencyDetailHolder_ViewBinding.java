/*
 * Looks up R.id.agency_pw under the source view and assigns it, cast to ProgressWebView, to the
 * holder's agencyPw field; unbind() clears that field and the stored holder.
 */
package com.evdelia.education.trusteeship.business.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.webview.ProgressWebView;

public class TrusteeshipAgencyDetailHolder_ViewBinding implements Unbinder {
  private TrusteeshipAgencyDetailHolder target;

  @UiThread
  public TrusteeshipAgencyDetailHolder_ViewBinding(TrusteeshipAgencyDetailHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without agency_pw fails at bind time.
    target.agencyPw = Utils.findRequiredViewAsType(source, R.id.agency_pw, "field 'agencyPw'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeshipAgencyDetailHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agencyPw = null;
  }
}
