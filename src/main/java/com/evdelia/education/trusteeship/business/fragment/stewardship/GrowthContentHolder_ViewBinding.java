/*
 * Connects GrowthContentHolder's item field to the R.id.gsaic_item ImageView inside the given
 * view, and clears that field again on unbind.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class GrowthContentHolder_ViewBinding implements Unbinder {
  private GrowthContentHolder target;

  @UiThread
  public GrowthContentHolder_ViewBinding(GrowthContentHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an ImageView. The quoted field name appears in
    // that error.
    target.item = Utils.findRequiredViewAsType(source, R.id.gsaic_item, "field 'item'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthContentHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
