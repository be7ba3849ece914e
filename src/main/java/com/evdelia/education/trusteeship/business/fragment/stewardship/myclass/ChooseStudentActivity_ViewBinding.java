/*
 * Binds ChooseStudentActivity's recycleView and refreshLayout fields to their ids and clears them
 * on unbind. Each lookup throws if the id is missing under the source view. It also throws if the
 * view found is not the expected RecyclerView or RefreshLayout.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class ChooseStudentActivity_ViewBinding implements Unbinder {
  private ChooseStudentActivity target;

  @UiThread
  public ChooseStudentActivity_ViewBinding(ChooseStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStudentActivity_ViewBinding(ChooseStudentActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.choose_stu_layout_rl, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.choose_stu_recycle_view, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStudentActivity target = this.target;
    // A second unbind fails at once, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
