/*
 * Binds the evaluation screen: the toolbar texts, the school details, the fee, the rating bar and
 * the comment box, plus confirm_rl. confirm_rl is both a field and the one click source, and its
 * taps are forwarded to click(). unbind empties all eleven fields and detaches the confirm
 * listener.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * The confirm view, kept only so unbind can remove its listener.
   */
  private View view2131296462;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the whole window, through its decor view, as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
    target.schoolContentTv = Utils.findRequiredViewAsType(source, R.id.school_content_tv, "field 'schoolContentTv'", TextView.class);
    target.afternoonTv = Utils.findRequiredViewAsType(source, R.id.afternoon_tv, "field 'afternoonTv'", TextView.class);
    target.nightTv = Utils.findRequiredViewAsType(source, R.id.night_tv, "field 'nightTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.problemEt = Utils.findRequiredViewAsType(source, R.id.problem_et, "field 'problemEt'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    // Found once as a plain View, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirmRl' and method 'click'");
    target.confirmRl = Utils.castView(view, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    view2131296462 = view;
    // Debounced, so repeat taps that arrive before the first is handled are dropped.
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
    EvaluateActivity target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.itemImg = null;
    target.schoolNameTv = null;
    target.schoolContentTv = null;
    target.afternoonTv = null;
    target.nightTv = null;
    target.feeTv = null;
    target.problemEt = null;
    target.ratingBar = null;
    target.confirmRl = null;

    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
