/*
 * Binds the feedback screen's text box and forwards taps on confirm_rl to click(). The confirm
 * view gets no field of its own and is kept here only so unbind can detach its listener.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  private ProblemFeedbackActivity target;

  private View view2131296462;

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.problem_et, "field 'contentEt'", EditText.class);
    // Found as a plain View because only its click matters; a missing id throws
    // IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.confirm_rl, "method 'click'");
    view2131296462 = view;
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
    ProblemFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;

    // The listener goes first, then the reference, so taps after unbind reach nothing.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
