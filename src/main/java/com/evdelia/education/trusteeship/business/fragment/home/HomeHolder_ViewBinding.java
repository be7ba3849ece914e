/*
 * Fills a home list row's image and text fields from its item view. BaseHolder's constructor
 * triggers it through ButterKnife.bind, and unbind clears both fields again.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class HomeHolder_ViewBinding implements Unbinder {
  private HomeHolder target;

  @UiThread
  public HomeHolder_ViewBinding(HomeHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when the row layout lacks either id or holds another view type
    // there.
    target.introduceImg = Utils.findRequiredViewAsType(source, R.id.introduce_img, "field 'introduceImg'", ImageView.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduceImg = null;
    target.introduceTv = null;
  }
}
