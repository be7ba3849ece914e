/*
 * Binds the single annotated field of OrderedServiceActivity, the empty-list view rl_list_empty,
 * and throws if that view is missing or of another type. The list and the refresh layout are found
 * by hand in the activity instead. unbind nulls the field and throws on a second call.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;

public class OrderedServiceActivity_ViewBinding implements Unbinder {
  private OrderedServiceActivity target;

  @UiThread
  public OrderedServiceActivity_ViewBinding(OrderedServiceActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderedServiceActivity_ViewBinding(OrderedServiceActivity target, View source) {
    this.target = target;

    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderedServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlListEmpty = null;
  }
}
