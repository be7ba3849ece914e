/*
 * Links UnusedIntegralFragment's three view fields to the views with matching ids under a given
 * root view, and clears them again on unbind. The constructor fails if a required view is missing
 * or has the wrong type.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class UnusedIntegralFragment_ViewBinding implements Unbinder {
  private UnusedIntegralFragment target;

  @UiThread
  public UnusedIntegralFragment_ViewBinding(UnusedIntegralFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusedIntegralFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRlListEmpty = null;
  }
}
