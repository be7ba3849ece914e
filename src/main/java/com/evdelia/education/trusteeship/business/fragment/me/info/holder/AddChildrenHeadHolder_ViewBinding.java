/*
 * Looks up the head row's label, image and container inside the row view and stores them on the
 * holder, failing with an exception when an id is absent or a view has another type. unbind drops
 * the holder reference before nulling the three fields, so a second call throws
 * IllegalStateException.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class AddChildrenHeadHolder_ViewBinding implements Unbinder {
  private AddChildrenHeadHolder target;

  @UiThread
  public AddChildrenHeadHolder_ViewBinding(AddChildrenHeadHolder target, View source) {
    this.target = target;

    target.parentHead = Utils.findRequiredViewAsType(source, R.id.parent_head, "field 'parentHead'", TextView.class);
    target.parentImg = Utils.findRequiredViewAsType(source, R.id.parent_img, "field 'parentImg'", ImageView.class);
    target.parentHeadRl = Utils.findRequiredViewAsType(source, R.id.parent_head_rl, "field 'parentHeadRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildrenHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentHead = null;
    target.parentImg = null;
    target.parentHeadRl = null;
  }
}
