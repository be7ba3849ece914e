/*
 * Binds the views of a GuideAssistantActivity layout to the activity's fields and sends clicks
 * from six grade rows and three subject rows to the activity's onViewClicked. The constructor
 * looks up each view under the given root and keeps its own reference to each of the nine
 * clickable rows. unbind later uses those references to detach the listeners. A missing id or a
 * wrong view type throws while binding. unbind may run only once, and afterwards every field it
 * bound on the activity is null.
 */
package com.evdelia.education.trusteeship.business.fragment.home.guideassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class GuideAssistantActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It also acts as the bound flag: a non-null value means bound, and
   * unbind sets it to null.
   */
  private GuideAssistantActivity target;

  /**
   * These nine View fields hold the clickable rows so that unbind can remove their listeners even
   * after the activity's own typed fields have been cleared.
   */
  private View rlGrade1View;

  private View rlGrade2View;

  private View rlGrade3View;

  private View rlGrade4View;

  private View rlGrade5View;

  private View rlGrade6View;

  private View llChineseView;

  private View llMathView;

  private View llEnglishView;

  @UiThread
  public GuideAssistantActivity_ViewBinding(GuideAssistantActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // content view is set, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideAssistantActivity_ViewBinding(final GuideAssistantActivity target, View source) {
    this.target = target;

    // Reused for each clickable row. The row is found untyped, cast into the activity field,
    // stored for unbind, and then given its click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has a different type. Binding stops there and leaves the earlier fields set.
    target.mTvGrade1 = Utils.findRequiredViewAsType(source, R.id.tv_grade1, "field 'mTvGrade1'", TextView.class);
    target.mTvBottomGrade1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_grade1, "field 'mTvBottomGrade1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade1, "field 'mRlGrade1' and method 'onViewClicked'");
    target.mRlGrade1 = Utils.castView(view, R.id.rl_grade1, "field 'mRlGrade1'", RelativeLayout.class);
    rlGrade1View = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // its posted re-enable runs on the main thread. Rapid double taps therefore reach the activity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine rows call this same method, so the activity has to tell them apart by
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    target.mTvGrade2 = Utils.findRequiredViewAsType(source, R.id.tv_grade2, "field 'mTvGrade2'", TextView.class);
    target.mTvBottomGrade2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_grade2, "field 'mTvBottomGrade2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade2, "field 'mRlGrade2' and method 'onViewClicked'");
    target.mRlGrade2 = Utils.castView(view, R.id.rl_grade2, "field 'mRlGrade2'", RelativeLayout.class);
    rlGrade2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGrade3 = Utils.findRequiredViewAsType(source, R.id.tv_grade3, "field 'mTvGrade3'", TextView.class);
    target.mTvBottomGrade3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_grade3, "field 'mTvBottomGrade3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade3, "field 'mRlGrade3' and method 'onViewClicked'");
    target.mRlGrade3 = Utils.castView(view, R.id.rl_grade3, "field 'mRlGrade3'", RelativeLayout.class);
    rlGrade3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGrade4 = Utils.findRequiredViewAsType(source, R.id.tv_grade4, "field 'mTvGrade4'", TextView.class);
    target.mTvBottomGrade4 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_grade4, "field 'mTvBottomGrade4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade4, "field 'mRlGrade4' and method 'onViewClicked'");
    target.mRlGrade4 = Utils.castView(view, R.id.rl_grade4, "field 'mRlGrade4'", RelativeLayout.class);
    rlGrade4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGrade5 = Utils.findRequiredViewAsType(source, R.id.tv_grade5, "field 'mTvGrade5'", TextView.class);
    target.mTvBottomGrade5 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_grade5, "field 'mTvBottomGrade5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade5, "field 'mRlGrade5' and method 'onViewClicked'");
    target.mRlGrade5 = Utils.castView(view, R.id.rl_grade5, "field 'mRlGrade5'", RelativeLayout.class);
    rlGrade5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGrade6 = Utils.findRequiredViewAsType(source, R.id.tv_grade6, "field 'mTvGrade6'", TextView.class);
    target.mTvBottomGrade6 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_grade6, "field 'mTvBottomGrade6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade6, "field 'mRlGrade6' and method 'onViewClicked'");
    target.mRlGrade6 = Utils.castView(view, R.id.rl_grade6, "field 'mRlGrade6'", RelativeLayout.class);
    rlGrade6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each subject row binds a label and a LinearLayout container. Each grade row binds two labels
    // and a RelativeLayout.
    target.mTvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'mTvChinese'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chinese, "field 'mLlChinese' and method 'onViewClicked'");
    target.mLlChinese = Utils.castView(view, R.id.ll_chinese, "field 'mLlChinese'", LinearLayout.class);
    llChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMath = Utils.findRequiredViewAsType(source, R.id.tv_math, "field 'mTvMath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_math, "field 'mLlMath' and method 'onViewClicked'");
    target.mLlMath = Utils.castView(view, R.id.ll_math, "field 'mLlMath'", LinearLayout.class);
    llMathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'mTvEnglish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_english, "field 'mLlEnglish' and method 'onViewClicked'");
    target.mLlEnglish = Utils.castView(view, R.id.ll_english, "field 'mLlEnglish'", LinearLayout.class);
    llEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAssistantActivity target = this.target;
    // A second call throws instead of quietly doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are touched, so the binding already counts as cleared
    // while this method is still running.
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree. Code that uses them
    // after unbind will get null.
    target.mTvGrade1 = null;
    target.mTvBottomGrade1 = null;
    target.mRlGrade1 = null;
    target.mTvGrade2 = null;
    target.mTvBottomGrade2 = null;
    target.mRlGrade2 = null;
    target.mTvGrade3 = null;
    target.mTvBottomGrade3 = null;
    target.mRlGrade3 = null;
    target.mTvGrade4 = null;
    target.mTvBottomGrade4 = null;
    target.mRlGrade4 = null;
    target.mTvGrade5 = null;
    target.mTvBottomGrade5 = null;
    target.mRlGrade5 = null;
    target.mTvGrade6 = null;
    target.mTvBottomGrade6 = null;
    target.mRlGrade6 = null;
    target.mTvChinese = null;
    target.mLlChinese = null;
    target.mTvMath = null;
    target.mLlMath = null;
    target.mTvEnglish = null;
    target.mLlEnglish = null;

    // Each anonymous listener captured target. Removing the listeners stops the row views from
    // keeping the activity reachable.
    rlGrade1View.setOnClickListener(null);
    rlGrade1View = null;
    rlGrade2View.setOnClickListener(null);
    rlGrade2View = null;
    rlGrade3View.setOnClickListener(null);
    rlGrade3View = null;
    rlGrade4View.setOnClickListener(null);
    rlGrade4View = null;
    rlGrade5View.setOnClickListener(null);
    rlGrade5View = null;
    rlGrade6View.setOnClickListener(null);
    rlGrade6View = null;
    llChineseView.setOnClickListener(null);
    llChineseView = null;
    llMathView.setOnClickListener(null);
    llMathView = null;
    llEnglishView.setOnClickListener(null);
    llEnglishView = null;
  }
}
