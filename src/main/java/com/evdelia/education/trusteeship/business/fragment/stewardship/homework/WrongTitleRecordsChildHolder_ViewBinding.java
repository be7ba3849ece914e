/*
 * Assigns the four view fields of a WrongTitleRecordsChildHolder from the row view by id, and
 * clears them again on unbind. Each lookup is a required one, so a missing id or a view of the
 * wrong class fails in the constructor, with the quoted field name given in the error.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class WrongTitleRecordsChildHolder_ViewBinding implements Unbinder {
  private WrongTitleRecordsChildHolder target;

  @UiThread
  public WrongTitleRecordsChildHolder_ViewBinding(WrongTitleRecordsChildHolder target,
      View source) {
    this.target = target;

    target.wrongTypeTv = Utils.findRequiredViewAsType(source, R.id.wrong_type_tv, "field 'wrongTypeTv'", TextView.class);
    target.wrongTypeRl = Utils.findRequiredViewAsType(source, R.id.wrong_type_rl, "field 'wrongTypeRl'", RelativeLayout.class);
    target.teacherCommentTv = Utils.findRequiredViewAsType(source, R.id.teacher_comment_tv, "field 'teacherCommentTv'", TextView.class);
    target.wrongTitleImgRv = Utils.findRequiredViewAsType(source, R.id.wrong_title_img_rv, "field 'wrongTitleImgRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTitleRecordsChildHolder target = this.target;
    // unbind may run only once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the holder is dropped before the fields are cleared, so this binding no
    // longer keeps the holder.
    this.target = null;

    target.wrongTypeTv = null;
    target.wrongTypeRl = null;
    target.teacherCommentTv = null;
    target.wrongTitleImgRv = null;
  }
}
