/*
 * Fills the three view fields of TodayHomeWorkActivity from the layout by id and clears them again
 * in unbind.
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

public class TodayHomeWorkActivity_ViewBinding implements Unbinder {
  private TodayHomeWorkActivity target;

  @UiThread
  public TodayHomeWorkActivity_ViewBinding(TodayHomeWorkActivity target) {
    // Searches from the window's decor view when no root view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayHomeWorkActivity_ViewBinding(TodayHomeWorkActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, and the message names the
    // field.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mLayoutRl = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'mLayoutRl'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayHomeWorkActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mRecycleView = null;
    target.mLayoutRl = null;
    target.mRlListEmpty = null;
  }
}
