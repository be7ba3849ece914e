/*
 * Connects HomeWorkInfoFragmentNew's three view fields to views found by id in a layout and later
 * releases them. The constructor fills recyclerView, refreshLayout and mRlListEmpty from source,
 * and unbind clears them again; each binding object can be unbound only once.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class HomeWorkInfoFragmentNew_ViewBinding implements Unbinder {
  private HomeWorkInfoFragmentNew target;

  @UiThread
  public HomeWorkInfoFragmentNew_ViewBinding(HomeWorkInfoFragmentNew target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkInfoFragmentNew target = this.target;
    // A second unbind throws instead of silently doing nothing. target is cleared before the
    // fields so this object keeps no reference to the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRlListEmpty = null;
  }
}
