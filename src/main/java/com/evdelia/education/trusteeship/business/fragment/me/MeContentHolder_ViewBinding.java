/*
 * Connects MeContentHolder's three view fields to views found by id in the row layout, and clears
 * them again on unbind. Each lookup throws if the view is missing or has the wrong type. The
 * binding is created on the UI thread and can be unbound only once.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class MeContentHolder_ViewBinding implements Unbinder {
  private MeContentHolder target;

  @UiThread
  public MeContentHolder_ViewBinding(MeContentHolder target, View source) {
    this.target = target;

    target.meLineImg = Utils.findRequiredViewAsType(source, R.id.me_line_img, "field 'meLineImg'", ImageView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeContentHolder target = this.target;
    // A second unbind throws here, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meLineImg = null;
    target.itemNameTv = null;
    target.itemImg = null;
  }
}
