/*
 * Binds MonthStarActivity's five view fields from its layout and sends clicks on the
 * month-selector row to onViewClicked. Only that row gets a listener, so it is the only view kept
 * here for unbind to detach. unbind may run only once, and afterwards all five fields on the
 * activity are null.
 */
package com.evdelia.education.trusteeship.business.fragment.home.monthstar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class MonthStarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. A null value marks the binding as already cleared.
   */
  private MonthStarActivity target;

  private View llSelectMonthView;

  @UiThread
  public MonthStarActivity_ViewBinding(MonthStarActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthStarActivity_ViewBinding(final MonthStarActivity target, View source) {
    this.target = target;

    View view;
    target.mStartRecycleView = Utils.findRequiredViewAsType(source, R.id.start_recycle_view, "field 'mStartRecycleView'", RecyclerView.class);
    target.mStartLayoutRl = Utils.findRequiredViewAsType(source, R.id.start_layout_rl, "field 'mStartLayoutRl'", RefreshLayout.class);
    target.mTvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'mTvCurrentMonth'", TextView.class);
    // The row is found untyped first so the same instance can be cast into the field and also kept
    // as llSelectMonthView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_month, "field 'mLlSelectMonth' and method 'onViewClicked'");
    target.mLlSelectMonth = Utils.castView(view, R.id.ll_select_month, "field 'mLlSelectMonth'", LinearLayout.class);
    llSelectMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing or mistyped empty view throws here, after the earlier fields have already been
    // assigned.
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthStarActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartRecycleView = null;
    target.mStartLayoutRl = null;
    target.mTvCurrentMonth = null;
    target.mLlSelectMonth = null;
    target.mRlListEmpty = null;

    // The listener captured target. Removing it stops the row from keeping the activity reachable.
    llSelectMonthView.setOnClickListener(null);
    llSelectMonthView = null;
  }
}
