/*
 * Looks up the five view fields of AddChildrenImgHolder in the row view by id, and sets them back
 * to null in unbind. Butter Knife's findRequiredViewAsType throws while binding when an id is
 * missing or names a view of another class. A layout change therefore fails here rather than later
 * in setData.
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

public class AddChildrenImgHolder_ViewBinding implements Unbinder {
  private AddChildrenImgHolder target;

  @UiThread
  public AddChildrenImgHolder_ViewBinding(AddChildrenImgHolder target, View source) {
    // Kept so unbind can reach the holder's fields.
    this.target = target;

    target.parentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parentName'", TextView.class);
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    target.parentNameRl = Utils.findRequiredViewAsType(source, R.id.parent_name_rl, "field 'parentNameRl'", RelativeLayout.class);
    target.confirmRl = Utils.findRequiredViewAsType(source, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildrenImgHolder target = this.target;
    // unbind works once; target is nulled next, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentName = null;
    target.parentNameTv = null;
    target.addImg = null;
    target.parentNameRl = null;
    target.confirmRl = null;
  }
}
