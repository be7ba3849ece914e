/*
 * Connects GloryWallListFragment's view fields to its layout and routes taps on the month selector
 * to onViewClicked through a debouncing listener. The constructor assigns the recycler, the
 * refresh layout, the month label and the empty view by id. unbind clears them, removes the
 * selector's listener and throws if called a second time.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.glorywall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class GloryWallListFragment_ViewBinding implements Unbinder {
  private GloryWallListFragment target;

  private View view2131296825;

  @UiThread
  public GloryWallListFragment_ViewBinding(final GloryWallListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.mTvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'mTvCurrentMonth'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
    // The month selector has no field of its own; it is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_select_month, "method 'onViewClicked'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GloryWallListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mTvCurrentMonth = null;
    target.mRlListEmpty = null;

    // Clearing the listener drops its reference to the fragment once the fields are nulled.
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
