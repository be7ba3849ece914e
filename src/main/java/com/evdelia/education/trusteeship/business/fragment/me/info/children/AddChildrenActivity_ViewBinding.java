/*
 * Binds the add-child activity's layout to its view fields, routes clicks on the confirm row to
 * onViewClicked, and undoes all of it on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor does the lookups. Each lookup fails with
 * an exception if its id is absent or the view has another type. unbind may run only once: it
 * clears the target before anything else, so a second call throws. It then nulls every field and
 * detaches the click listener kept in view2131296462.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.children;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

public class AddChildrenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private AddChildrenActivity target;

  /**
   * Keeps the confirm row so unbind can still remove its click listener after the matching field
   * on the activity has been nulled.
   */
  private View view2131296462;

  @UiThread
  public AddChildrenActivity_ViewBinding(AddChildrenActivity target) {
    // The decor view covers the whole window, so lookups reach the toolbar views as well as the
    // form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChildrenActivity_ViewBinding(final AddChildrenActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
    // The confirm row is fetched as a plain View first because it serves as both a field and a
    // click source; the description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'mConfirmRl' and method 'onViewClicked'");
    target.mConfirmRl = Utils.castView(view, R.id.confirm_rl, "field 'mConfirmRl'", RelativeLayout.class);
    view2131296462 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mSexSv = Utils.findRequiredViewAsType(source, R.id.sex_sv, "field 'mSexSv'", SpinnerView.class);
    target.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'mSchoolTv'", TextView.class);
    target.mSchoolSv = Utils.findRequiredViewAsType(source, R.id.school_sv, "field 'mSchoolSv'", SpinnerView.class);
    target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'mGradeTv'", TextView.class);
    target.mGradeSv = Utils.findRequiredViewAsType(source, R.id.grade_sv, "field 'mGradeSv'", SpinnerView.class);
    target.mClassEt = Utils.findRequiredViewAsType(source, R.id.class_et, "field 'mClassEt'", EditText.class);
    target.mTeacherNameEt = Utils.findRequiredViewAsType(source, R.id.teacher_name_et, "field 'mTeacherNameEt'", EditText.class);
    target.mTeacherPhoneEt = Utils.findRequiredViewAsType(source, R.id.teacher_phone_et, "field 'mTeacherPhoneEt'", EditText.class);
    target.mAllergyEt = Utils.findRequiredViewAsType(source, R.id.allergy_et, "field 'mAllergyEt'", EditText.class);
    target.mBirthTv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'mBirthTv'", TextView.class);
    target.mBirthSv = Utils.findRequiredViewAsType(source, R.id.birth_sv, "field 'mBirthSv'", SpinnerView.class);
    target.mHobbyEt = Utils.findRequiredViewAsType(source, R.id.hobby_et, "field 'mHobbyEt'", EditText.class);
    target.mParentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'mParentName'", TextView.class);
    target.mParentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'mParentNameTv'", TextView.class);
    target.mAddImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'mAddImg'", ImageView.class);
    target.mParentNameRl = Utils.findRequiredViewAsType(source, R.id.parent_name_rl, "field 'mParentNameRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildrenActivity target = this.target;
    // A null target means unbind already ran; clearing it before the fields makes a second call
    // fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbarRight = null;
    target.mSubmitBtn = null;
    target.mConfirmRl = null;
    target.mUserNameEt = null;
    target.mSexTv = null;
    target.mSexSv = null;
    target.mSchoolTv = null;
    target.mSchoolSv = null;
    target.mGradeTv = null;
    target.mGradeSv = null;
    target.mClassEt = null;
    target.mTeacherNameEt = null;
    target.mTeacherPhoneEt = null;
    target.mAllergyEt = null;
    target.mBirthTv = null;
    target.mBirthSv = null;
    target.mHobbyEt = null;
    target.mParentName = null;
    target.mParentNameTv = null;
    target.mAddImg = null;
    target.mParentNameRl = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the kept
    // view no longer holds on to it.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
