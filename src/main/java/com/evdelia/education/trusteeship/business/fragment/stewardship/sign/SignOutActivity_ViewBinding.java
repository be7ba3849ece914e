/*
 * Connects SignOutActivity's annotated fields and its click handler to views in a layout, in the
 * style Butter Knife uses for its generated binders. The constructor finds each view by id, checks
 * its type, assigns it to the activity's package-private field, and attaches a click listener to
 * the sign-out image. unbind reverses this: it nulls every field and detaches the listener. It can
 * run only once per binder.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class SignOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  private SignOutActivity target;

  /**
   * Kept so that unbind can remove the listener it attached, because the activity has no field for
   * this view.
   */
  private View signOutImgView;

  @UiThread
  public SignOutActivity_ViewBinding(SignOutActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignOutActivity_ViewBinding(final SignOutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has a different type. The
    // quoted field name goes into that error message, so a layout mismatch shows up immediately
    // instead of as a null later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.sumTv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sumTv'", TextView.class);
    target.sumDayTv = Utils.findRequiredViewAsType(source, R.id.sum_day_tv, "field 'sumDayTv'", TextView.class);
    target.monTv = Utils.findRequiredViewAsType(source, R.id.mon_tv, "field 'monTv'", TextView.class);
    target.monDayTv = Utils.findRequiredViewAsType(source, R.id.mon_day_tv, "field 'monDayTv'", TextView.class);
    target.tueTv = Utils.findRequiredViewAsType(source, R.id.tue_tv, "field 'tueTv'", TextView.class);
    target.tueDayTv = Utils.findRequiredViewAsType(source, R.id.tue_day_tv, "field 'tueDayTv'", TextView.class);
    target.webTv = Utils.findRequiredViewAsType(source, R.id.web_tv, "field 'webTv'", TextView.class);
    target.webDayTv = Utils.findRequiredViewAsType(source, R.id.web_day_tv, "field 'webDayTv'", TextView.class);
    target.thuTv = Utils.findRequiredViewAsType(source, R.id.thu_tv, "field 'thuTv'", TextView.class);
    target.thuDayTv = Utils.findRequiredViewAsType(source, R.id.thu_day_tv, "field 'thuDayTv'", TextView.class);
    target.friTv = Utils.findRequiredViewAsType(source, R.id.fri_tv, "field 'friTv'", TextView.class);
    target.friDayTv = Utils.findRequiredViewAsType(source, R.id.fri_day_tv, "field 'friDayTv'", TextView.class);
    target.satTv = Utils.findRequiredViewAsType(source, R.id.sat_tv, "field 'satTv'", TextView.class);
    target.satDayTv = Utils.findRequiredViewAsType(source, R.id.sat_day_tv, "field 'satDayTv'", TextView.class);
    target.sumImg = Utils.findRequiredViewAsType(source, R.id.sum_img, "field 'sumImg'", ImageView.class);
    target.monImg = Utils.findRequiredViewAsType(source, R.id.mon_img, "field 'monImg'", ImageView.class);
    target.tueImg = Utils.findRequiredViewAsType(source, R.id.tue_img, "field 'tueImg'", ImageView.class);
    target.webImg = Utils.findRequiredViewAsType(source, R.id.web_img, "field 'webImg'", ImageView.class);
    target.thuImg = Utils.findRequiredViewAsType(source, R.id.thu_img, "field 'thuImg'", ImageView.class);
    target.friImg = Utils.findRequiredViewAsType(source, R.id.fri_img, "field 'friImg'", ImageView.class);
    target.satImg = Utils.findRequiredViewAsType(source, R.id.sat_img, "field 'satImg'", ImageView.class);
    target.signOutProgressBar = Utils.findRequiredViewAsType(source, R.id.sign_out_progress_bar, "field 'signOutProgressBar'", ProgressBar.class);
    target.timeChronometer = Utils.findRequiredViewAsType(source, R.id.time_chronometer, "field 'timeChronometer'", Chronometer.class);
    target.mRlSignOut = Utils.findRequiredViewAsType(source, R.id.rl_sign_out, "field 'mRlSignOut'", RelativeLayout.class);
    target.mTvSignOutText = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_text, "field 'mTvSignOutText'", TextView.class);
    // Looked up only as a View, because this id has no field and exists only to receive clicks;
    // the text "method 'click'" labels the error if it is absent.
    view = Utils.findRequiredView(source, R.id.sign_out_img, "method 'click'");
    signOutImgView = view;
    // The debouncing listener forwards a click to the activity's click method and drops clicks
    // that arrive too close to one another.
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
    SignOutActivity target = this.target;
    // A second unbind throws instead of silently passing, which reveals double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while something still holds the
    // activity.
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.sumTv = null;
    target.sumDayTv = null;
    target.monTv = null;
    target.monDayTv = null;
    target.tueTv = null;
    target.tueDayTv = null;
    target.webTv = null;
    target.webDayTv = null;
    target.thuTv = null;
    target.thuDayTv = null;
    target.friTv = null;
    target.friDayTv = null;
    target.satTv = null;
    target.satDayTv = null;
    target.sumImg = null;
    target.monImg = null;
    target.tueImg = null;
    target.webImg = null;
    target.thuImg = null;
    target.friImg = null;
    target.satImg = null;
    target.signOutProgressBar = null;
    target.timeChronometer = null;
    target.mRlSignOut = null;
    target.mTvSignOutText = null;

    // Detaches the listener first, because it holds the activity through target.click, and then
    // drops the view reference.
    signOutImgView.setOnClickListener(null);
    signOutImgView = null;
  }
}
