/*
 * Binds HomeWorkScoreListFragment's recycler view, refresh layout and empty view to the views with
 * matching ids in an inflated layout, and releases them on unbind. The constructor sets the three
 * fields, and unbind sets them back to null; unbind can run only once.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class HomeWorkScoreListFragment_ViewBinding implements Unbinder {
  private HomeWorkScoreListFragment target;

  @UiThread
  public HomeWorkScoreListFragment_ViewBinding(HomeWorkScoreListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkScoreListFragment target = this.target;
    // After the first unbind target is null, so a repeated unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRlListEmpty = null;
  }
}
