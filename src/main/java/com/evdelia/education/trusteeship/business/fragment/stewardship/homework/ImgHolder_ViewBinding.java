/*
 * Fills an ImgHolder's img field with the required ImageView found by id img_item in the given
 * item view, and nulls it on unbind. A second unbind throws because the target is already cleared.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class ImgHolder_ViewBinding implements Unbinder {
  private ImgHolder target;

  @UiThread
  public ImgHolder_ViewBinding(ImgHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
