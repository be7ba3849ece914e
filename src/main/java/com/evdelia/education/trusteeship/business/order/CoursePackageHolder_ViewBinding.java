/*
 * Butter Knife binding for a package row. It finds the checkbox, both text views and the cpi_item
 * container inside the row view and assigns them to the holder's fields. unbind sets them back to
 * null and refuses a second call.
 */
package com.evdelia.education.trusteeship.business.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class CoursePackageHolder_ViewBinding implements Unbinder {
  private CoursePackageHolder target;

  @UiThread
  public CoursePackageHolder_ViewBinding(CoursePackageHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'courseNameTv'", TextView.class);
    target.courseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'courseTv'", TextView.class);
    // Looked up without a type check, because the field is a plain View.
    target.itemView = Utils.findRequiredView(source, R.id.cpi_item, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageHolder target = this.target;
    // Throws on a repeated unbind so that a cleared binding is not reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.courseNameTv = null;
    target.courseTv = null;
    target.itemView = null;
  }
}
