/*
 * Attaches OrderHolder's two text views from the row view, throwing if either is missing or not a
 * TextView. unbind nulls both fields and throws if called a second time.
 */
package com.evdelia.education.trusteeship.business.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class OrderHolder_ViewBinding implements Unbinder {
  private OrderHolder target;

  @UiThread
  public OrderHolder_ViewBinding(OrderHolder target, View source) {
    this.target = target;

    target.orderContentTv = Utils.findRequiredViewAsType(source, R.id.order_content_tv, "field 'orderContentTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHolder target = this.target;
    // Unbinding twice is an error, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated unbind fails at the check above.
    this.target = null;

    target.orderContentTv = null;
    target.orderPriceTv = null;
  }
}
