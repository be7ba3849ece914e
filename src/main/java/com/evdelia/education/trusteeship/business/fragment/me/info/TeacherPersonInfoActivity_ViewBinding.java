/*
 * Connects TeacherPersonInfoActivity's view fields to the views in its layout and later clears
 * them. The constructors look up each id in the source view and assign it to the matching field,
 * and unbind sets every field back to null. Binding must happen after the layout is set, and
 * unbind may run only once per binding.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

public class TeacherPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is also how a second unbind call is detected.
   */
  private TeacherPersonInfoActivity target;

  @UiThread
  public TeacherPersonInfoActivity_ViewBinding(TeacherPersonInfoActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherPersonInfoActivity_ViewBinding(TeacherPersonInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, so a layout
    // change shows up at bind time rather than as a null field later.
    target.parentImg = Utils.findRequiredViewAsType(source, R.id.parent_img, "field 'parentImg'", ImageView.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", EditText.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.workEt = Utils.findRequiredViewAsType(source, R.id.work_et, "field 'workEt'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contactEt'", EditText.class);
    target.cerEt = Utils.findRequiredViewAsType(source, R.id.cer_et, "field 'cerEt'", EditText.class);
    target.enterWorkTimeTv = Utils.findRequiredViewAsType(source, R.id.enter_work_time_tv, "field 'enterWorkTimeTv'", TextView.class);
    target.schoolNameEt = Utils.findRequiredViewAsType(source, R.id.school_name_et, "field 'schoolNameEt'", EditText.class);
    target.degreeEt = Utils.findRequiredViewAsType(source, R.id.degree_et, "field 'degreeEt'", EditText.class);
    target.oathEt = Utils.findRequiredViewAsType(source, R.id.oath_et, "field 'oathEt'", EditText.class);
    target.sexSv = Utils.findRequiredViewAsType(source, R.id.sex_sv, "field 'sexSv'", SpinnerView.class);
    // These two are bound as plain View, so any view type works for submit_btn and confirm_rl.
    target.submitBtn = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitView = Utils.findRequiredView(source, R.id.confirm_rl, "field 'submitView'");
    target.mCbNurture = Utils.findRequiredViewAsType(source, R.id.cb_nurture, "field 'mCbNurture'", CheckBox.class);
    target.mCbCertificate = Utils.findRequiredViewAsType(source, R.id.cb_certificate, "field 'mCbCertificate'", CheckBox.class);
    target.mLlCheckCertificate = Utils.findRequiredViewAsType(source, R.id.ll_check_certificate, "field 'mLlCheckCertificate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherPersonInfoActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released even if the activity object is kept
    // alive.
    target.parentImg = null;
    target.userNameEt = null;
    target.sexTv = null;
    target.workEt = null;
    target.contactEt = null;
    target.cerEt = null;
    target.enterWorkTimeTv = null;
    target.schoolNameEt = null;
    target.degreeEt = null;
    target.oathEt = null;
    target.sexSv = null;
    target.submitBtn = null;
    target.submitView = null;
    target.mCbNurture = null;
    target.mCbCertificate = null;
    target.mLlCheckCertificate = null;
  }
}
