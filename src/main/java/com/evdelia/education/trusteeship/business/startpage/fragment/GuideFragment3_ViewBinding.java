/*
 * Binds no fields of GuideFragment3. It only finds the button by id within the root it is given
 * and attaches a click listener, keeping the button so that unbind can detach it. The only
 * constructor takes an explicit root, since a fragment has no window of its own to search.
 */
package com.evdelia.education.trusteeship.business.startpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

/**
 * Sends clicks on the last guide page's button to onViewClicked.
 */
public class GuideFragment3_ViewBinding implements Unbinder {
  private GuideFragment3 target;

  /**
   * Held only so unbind can reach the button again; target gives no path back to it.
   */
  private View viewBtnNext;

  @UiThread
  public GuideFragment3_ViewBinding(final GuideFragment3 target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next pass,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its captured reference to the fragment.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
