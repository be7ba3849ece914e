/*
 * Connects MainHolder's three view fields to views in a row layout and disconnects them again. The
 * constructor finds each view by its ID in the given row view and stores it in the holder, and
 * unbind sets the same fields back to null.
 */
package com.evdelia.education.trusteeship.business.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class MainHolder_ViewBinding implements Unbinder {
  private MainHolder target;

  @UiThread
  public MainHolder_ViewBinding(MainHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has another type, and the quoted
    // field name is used in that error.
    target.itemChildImg = Utils.findRequiredViewAsType(source, R.id.item_child_img, "field 'itemChildImg'", ImageView.class);
    target.itemChildNameTv = Utils.findRequiredViewAsType(source, R.id.item_child_name_tv, "field 'itemChildNameTv'", TextView.class);
    target.itemChildGrade = Utils.findRequiredViewAsType(source, R.id.item_child_grade, "field 'itemChildGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail the check above.
    this.target = null;

    target.itemChildImg = null;
    target.itemChildNameTv = null;
    target.itemChildGrade = null;
  }
}
