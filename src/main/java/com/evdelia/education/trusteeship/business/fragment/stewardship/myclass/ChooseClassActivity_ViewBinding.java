/*
 * Binds the three ChooseClassActivity view fields to their layout ids and clears them again. The
 * one-argument constructor looks the views up in the window's decor view, so the content view must
 * already be set. Each lookup throws an exception naming the field if the id is absent or the view
 * has another type.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class ChooseClassActivity_ViewBinding implements Unbinder {
  private ChooseClassActivity target;

  @UiThread
  public ChooseClassActivity_ViewBinding(ChooseClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseClassActivity_ViewBinding(ChooseClassActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_class_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.choose_class_layout_rl, "field 'refreshLayout'", RefreshLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassActivity target = this.target;
    // unbind works only once. The target is nulled before the fields, so a second call throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRlListEmpty = null;
  }
}
