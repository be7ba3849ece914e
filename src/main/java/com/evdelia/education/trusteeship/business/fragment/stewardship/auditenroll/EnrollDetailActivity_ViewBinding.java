/*
 * Connects an EnrollDetailActivity to the views of its layout and later undoes that link. The
 * constructor looks up each view by resource id under a root view and stores it in the activity's
 * fields. It then attaches debounced click listeners to the pass and refuse buttons, and both
 * listeners forward to the activity's click method. unbind clears those fields and listeners. The
 * binding holds the activity reference until unbind runs, and unbind may run only once after
 * construction.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.auditenroll;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

/**
 * Besides the target, it keeps the two clickable views so that unbind can detach their listeners.
 */
public class EnrollDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private EnrollDetailActivity target;

  /**
   * The pass button, kept only so that unbind can remove its listener.
   */
  private View view2131296601;

  /**
   * The refuse button, kept for the same reason as the pass button.
   */
  private View view2131296606;

  @UiThread
  public EnrollDetailActivity_ViewBinding(EnrollDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollDetailActivity_ViewBinding(final EnrollDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the AsType variant also
    // checks the view's class. The quoted string names the field in that error message.
    target.handleView = Utils.findRequiredView(source, R.id.handle_view, "field 'handleView'");
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
    target.schoolContentTv = Utils.findRequiredViewAsType(source, R.id.school_content_tv, "field 'schoolContentTv'", TextView.class);
    target.afternoonTv = Utils.findRequiredViewAsType(source, R.id.afternoon_tv, "field 'afternoonTv'", TextView.class);
    target.nightTv = Utils.findRequiredViewAsType(source, R.id.night_tv, "field 'nightTv'", TextView.class);
    target.enrollProjectRv = Utils.findRequiredViewAsType(source, R.id.enroll_project_rv, "field 'enrollProjectRv'", RecyclerView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.enroll_grade, "field 'gradeTv'", TextView.class);
    target.stuNameTv = Utils.findRequiredViewAsType(source, R.id.enroll_stu_name, "field 'stuNameTv'", TextView.class);
    target.stuSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.enroll_school_name, "field 'stuSchoolNameTv'", TextView.class);
    target.gradeNameTv = Utils.findRequiredViewAsType(source, R.id.enroll_grade_name, "field 'gradeNameTv'", TextView.class);
    target.gradeTeachNameTv = Utils.findRequiredViewAsType(source, R.id.enroll_grade_teach_name, "field 'gradeTeachNameTv'", TextView.class);
    target.gradeTeachPhoneTv = Utils.findRequiredViewAsType(source, R.id.enroll_grade_teach_phone, "field 'gradeTeachPhoneTv'", TextView.class);
    target.allergyHistoryTv = Utils.findRequiredViewAsType(source, R.id.enroll_allergy_history, "field 'allergyHistoryTv'", TextView.class);
    target.birthDayTv = Utils.findRequiredViewAsType(source, R.id.enroll_birth_day, "field 'birthDayTv'", TextView.class);
    target.hobbyTv = Utils.findRequiredViewAsType(source, R.id.enroll_hobby, "field 'hobbyTv'", TextView.class);
    target.stuImg = Utils.findRequiredViewAsType(source, R.id.enroll_stu_img, "field 'stuImg'", ImageView.class);
    target.contentView = Utils.findRequiredView(source, R.id.enroll_deta_content_view, "field 'contentView'");
    // Both buttons go to the same click method and pass the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.enroll_pass_btn, "method 'click'");
    view2131296601 = view;
    // The debouncing listener drops a click that follows too closely on the last one, so a fast
    // double tap gives a single click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enroll_refuse_btn, "method 'click'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field. A second unbind therefore throws
    // IllegalStateException instead of touching stale fields.
    EnrollDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching these views after unbinding.
    target.handleView = null;
    target.itemImg = null;
    target.schoolNameTv = null;
    target.schoolContentTv = null;
    target.afternoonTv = null;
    target.nightTv = null;
    target.enrollProjectRv = null;
    target.gradeTv = null;
    target.stuNameTv = null;
    target.stuSchoolNameTv = null;
    target.gradeNameTv = null;
    target.gradeTeachNameTv = null;
    target.gradeTeachPhoneTv = null;
    target.allergyHistoryTv = null;
    target.birthDayTv = null;
    target.hobbyTv = null;
    target.stuImg = null;
    target.contentView = null;

    // Removing the listeners drops the anonymous classes, which hold the target activity, from the
    // buttons.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
