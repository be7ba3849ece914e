/*
 * Binds SuperviseReviewActivity's list, refresh layout and empty view by id from the window's
 * decor view, and clears them on unbind.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class SuperviseReviewActivity_ViewBinding implements Unbinder {
  private SuperviseReviewActivity target;

  @UiThread
  public SuperviseReviewActivity_ViewBinding(SuperviseReviewActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperviseReviewActivity_ViewBinding(SuperviseReviewActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mismatched view fails at bind time with
    // the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.review_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.review_layout_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseReviewActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRlListEmpty = null;
  }
}
