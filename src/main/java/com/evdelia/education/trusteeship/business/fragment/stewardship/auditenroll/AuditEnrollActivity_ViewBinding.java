/*
 * Connects the three list-screen views of AuditEnrollActivity to its fields by resource id, and
 * sets those fields back to null on unbind.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.auditenroll;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class AuditEnrollActivity_ViewBinding implements Unbinder {
  private AuditEnrollActivity target;

  @UiThread
  public AuditEnrollActivity_ViewBinding(AuditEnrollActivity target) {
    // Binds against the activity's window, so the ids are looked up in its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditEnrollActivity_ViewBinding(AuditEnrollActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, rather than leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.enroll_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.enroll_layout_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditEnrollActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRlListEmpty = null;
  }
}
