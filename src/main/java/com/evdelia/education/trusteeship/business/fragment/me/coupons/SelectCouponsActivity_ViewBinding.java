/*
 * Binds the three views that SelectCouponsActivity marks with @BindView, looking them up by id in
 * the activity's window or a given root view, and clears them again on unbind.
 */
package com.evdelia.education.trusteeship.business.fragment.me.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class SelectCouponsActivity_ViewBinding implements Unbinder {
  private SelectCouponsActivity target;

  @UiThread
  public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRlListEmpty = null;
  }
}
