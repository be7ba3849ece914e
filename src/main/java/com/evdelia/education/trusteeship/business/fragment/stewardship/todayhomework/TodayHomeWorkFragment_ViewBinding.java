/*
 * Binds the fragment's three annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup through Utils.findRequiredViewAsType throws if the
 * id is missing or the view has another type.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.todayhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class TodayHomeWorkFragment_ViewBinding implements Unbinder {
  private TodayHomeWorkFragment target;

  @UiThread
  public TodayHomeWorkFragment_ViewBinding(TodayHomeWorkFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mLayoutRl = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'mLayoutRl'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayHomeWorkFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mLayoutRl = null;
    target.mRlListEmpty = null;

    // Dropping the target marks this binding as spent.
    this.target = null;
  }
}
