/*
 * Binds a WrongTitleRecordsHolder to one row view: the teacher's picture, name and type labels, a
 * time and a content label, and a nested RecyclerView for the homework images. Each is a required
 * view found by id. Unbind clears all six fields and forgets the holder, so it can be called only
 * once.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class WrongTitleRecordsHolder_ViewBinding implements Unbinder {
  private WrongTitleRecordsHolder target;

  @UiThread
  public WrongTitleRecordsHolder_ViewBinding(WrongTitleRecordsHolder target, View source) {
    this.target = target;

    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacher_img, "field 'teacherImg'", ImageView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.teacherTypeTv = Utils.findRequiredViewAsType(source, R.id.teacher_type_tv, "field 'teacherTypeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The nested list is only located here. Its adapter and layout manager must be set by whoever
    // fills the row.
    target.homeWorkImgRv = Utils.findRequiredViewAsType(source, R.id.home_work_img_rv, "field 'homeWorkImgRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTitleRecordsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherImg = null;
    target.teacherNameTv = null;
    target.teacherTypeTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.homeWorkImgRv = null;
  }
}
