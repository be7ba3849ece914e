/*
 * Binds four views of a class list item to the MyClassHolder fields, looking each up by id with
 * its required type, and clears them again on unbind. The classNameTv field is filled from the
 * teacher_type_tv view.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class MyClassHolder_ViewBinding implements Unbinder {
  private MyClassHolder target;

  @UiThread
  public MyClassHolder_ViewBinding(MyClassHolder target, View source) {
    // The target is kept so unbind can find the holder, and its null state marks the bindings as
    // cleared.
    this.target = target;

    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacher_img, "field 'teacherImg'", ImageView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_type_tv, "field 'classNameTv'", TextView.class);
    target.delImg = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'delImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassHolder target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherImg = null;
    target.teacherNameTv = null;
    target.classNameTv = null;
    target.delImg = null;
  }
}
