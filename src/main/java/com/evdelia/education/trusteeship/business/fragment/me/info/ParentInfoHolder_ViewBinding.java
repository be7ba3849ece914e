/*
 * Looks up the four row views of ParentInfoHolder from the row view and stores them in its fields.
 * No click listeners are bound here; the holder sets its own delete listener in setData. Every
 * lookup is required and throws, naming the field, if the id is missing or of the wrong type.
 * unbind nulls the fields and may run only once.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class ParentInfoHolder_ViewBinding implements Unbinder {
  private ParentInfoHolder target;

  @UiThread
  public ParentInfoHolder_ViewBinding(ParentInfoHolder target, View source) {
    this.target = target;

    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacher_img, "field 'teacherImg'", ImageView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.teacherTypeTv = Utils.findRequiredViewAsType(source, R.id.teacher_type_tv, "field 'teacherTypeTv'", TextView.class);
    target.delImg = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'delImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentInfoHolder target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherImg = null;
    target.teacherNameTv = null;
    target.teacherTypeTv = null;
    target.delImg = null;
  }
}
