/*
 * Fills a SuperviseReviewEvnReportHolder's grade, notice and content text fields from the ids
 * grade, notice and content in its item view, and nulls them on unbind.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class SuperviseReviewEvnReportHolder_ViewBinding implements Unbinder {
  private SuperviseReviewEvnReportHolder target;

  @UiThread
  public SuperviseReviewEvnReportHolder_ViewBinding(SuperviseReviewEvnReportHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks that id or the view is not a
    // TextView, so this holder needs a layout with all three.
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade, "field 'gradeTv'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice, "field 'noticeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseReviewEvnReportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeTv = null;
    target.noticeTv = null;
    target.contentTv = null;
  }
}
