/*
 * Butter Knife binding that finds the confirm button and the package list by id and assigns them
 * to the activity's fields, then clears them again on unbind.
 */
package com.evdelia.education.trusteeship.business.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class CoursePackageActivity_ViewBinding implements Unbinder {
  private CoursePackageActivity target;

  @UiThread
  public CoursePackageActivity_ViewBinding(CoursePackageActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageActivity_ViewBinding(CoursePackageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or if the view has another type.
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.acp_sure_btn, "field 'sureBtn'", TextView.class);
    target.coursePackageRv = Utils.findRequiredViewAsType(source, R.id.course_package_rv, "field 'coursePackageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageActivity target = this.target;
    // A second unbind is rejected with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureBtn = null;
    target.coursePackageRv = null;
  }
}
