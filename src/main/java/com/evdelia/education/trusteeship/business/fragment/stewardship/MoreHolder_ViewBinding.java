/*
 * Sets a MoreHolder's introduceImg, introduceTv and itemRl from the item view passed in, using the
 * same ids as the function-row binding, and clears all three in unbind.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

/**
 * Binds the row's views, and clears them again on unbind.
 */
public class MoreHolder_ViewBinding implements Unbinder {
  private MoreHolder target;

  @UiThread
  public MoreHolder_ViewBinding(MoreHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the row layout must contain all three views with these types.
    target.introduceImg = Utils.findRequiredViewAsType(source, R.id.introduce_img, "field 'introduceImg'", ImageView.class);
    target.introduceTv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduceTv'", TextView.class);
    target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduceImg = null;
    target.introduceTv = null;
    target.itemRl = null;
  }
}
