/*
 * Connects HomeWorkListFragment's three @BindView fields to the views with matching ids in an
 * inflated layout, and clears them again on unbind. The constructor fills the fields, and unbind
 * empties them; unbind can run only once.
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

public class HomeWorkListFragment_ViewBinding implements Unbinder {
  private HomeWorkListFragment target;

  @UiThread
  public HomeWorkListFragment_ViewBinding(HomeWorkListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // and names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkListFragment target = this.target;
    // Once target has been cleared by a first unbind, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRlListEmpty = null;
  }
}
