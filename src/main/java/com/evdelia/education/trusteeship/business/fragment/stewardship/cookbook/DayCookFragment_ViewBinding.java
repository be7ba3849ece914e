/*
 * Finds the fragment's list, refresh layout and empty view in the inflated layout and stores them
 * in its fields, then sets those fields back to null on unbind. findRequiredViewAsType fails at
 * bind time if an id is missing or the view has the wrong type, so a layout mismatch shows up when
 * binding rather than later as a null field.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class DayCookFragment_ViewBinding implements Unbinder {
  private DayCookFragment target;

  @UiThread
  public DayCookFragment_ViewBinding(DayCookFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cook_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.cook_layout_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayCookFragment target = this.target;
    // unbind can run only once. A second call throws, because target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRlListEmpty = null;
  }
}
