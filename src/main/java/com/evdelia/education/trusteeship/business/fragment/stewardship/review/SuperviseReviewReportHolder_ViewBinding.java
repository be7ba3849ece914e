/*
 * Binds a SuperviseReviewReportHolder to the same three ids, content, grade and notice, as
 * TextViews, and releases them in unbind. Both review holders therefore need the same three views
 * in their row layout.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class SuperviseReviewReportHolder_ViewBinding implements Unbinder {
  private SuperviseReviewReportHolder target;

  @UiThread
  public SuperviseReviewReportHolder_ViewBinding(SuperviseReviewReportHolder target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade, "field 'gradeTv'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice, "field 'noticeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseReviewReportHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind throws instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.gradeTv = null;
    target.noticeTv = null;
  }
}
