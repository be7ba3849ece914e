/*
 * Wires four RelativeLayout choices on a ChooseSignActivity: the af sign-in and sign-out views and
 * the night sign-in and sign-out views. A tap on any of them calls the activity's click method
 * with the tapped view. The first three are also stored in the activity's fields, while the night
 * sign-out view is bound only for its click. Unbind nulls the three fields and removes all four
 * listeners.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class ChooseSignActivity_ViewBinding implements Unbinder {
  private ChooseSignActivity target;

  /**
   * Each view is held here so unbind can detach its listener. This includes the night sign-out
   * view, which the activity has no field for.
   */
  private View afSignInViewView;
  private View afSignOutViewView;
  private View nightSignInViewView;
  private View nightSignOutViewView;

  @UiThread
  public ChooseSignActivity_ViewBinding(ChooseSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSignActivity_ViewBinding(final ChooseSignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.af_sign_in_view, "field 'mAfSignInView' and method 'click'");
    target.mAfSignInView = Utils.castView(view, R.id.af_sign_in_view, "field 'mAfSignInView'", RelativeLayout.class);
    afSignInViewView = view;
    // All four listeners call the same click method, so it must tell the views apart by id. The
    // debouncing wrapper ignores taps that follow a handled one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.af_sign_out_view, "field 'mAfSignOutView' and method 'click'");
    target.mAfSignOutView = Utils.castView(view, R.id.af_sign_out_view, "field 'mAfSignOutView'", RelativeLayout.class);
    afSignOutViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.night_sign_in_view, "field 'mNightSignInView' and method 'click'");
    target.mNightSignInView = Utils.castView(view, R.id.night_sign_in_view, "field 'mNightSignInView'", RelativeLayout.class);
    nightSignInViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is looked up but not cast or stored, so the layout only needs it to exist, as any
    // View type.
    view = Utils.findRequiredView(source, R.id.night_sign_out_view, "method 'click'");
    nightSignOutViewView = view;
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
    ChooseSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAfSignInView = null;
    target.mAfSignOutView = null;
    target.mNightSignInView = null;

    afSignInViewView.setOnClickListener(null);
    afSignInViewView = null;
    afSignOutViewView.setOnClickListener(null);
    afSignOutViewView = null;
    nightSignInViewView.setOnClickListener(null);
    nightSignInViewView = null;
    nightSignOutViewView.setOnClickListener(null);
    nightSignOutViewView = null;
  }
}
