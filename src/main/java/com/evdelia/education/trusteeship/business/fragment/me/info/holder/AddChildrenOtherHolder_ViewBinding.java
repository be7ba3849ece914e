/*
 * Fills the three view fields of AddChildrenOtherHolder from the row view by id and nulls them
 * again in unbind. A missing id, or a view of the wrong class, makes findRequiredViewAsType throw
 * while binding.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class AddChildrenOtherHolder_ViewBinding implements Unbinder {
  private AddChildrenOtherHolder target;

  @UiThread
  public AddChildrenOtherHolder_ViewBinding(AddChildrenOtherHolder target, View source) {
    this.target = target;

    target.otherParentName = Utils.findRequiredViewAsType(source, R.id.other_parent_name, "field 'otherParentName'", TextView.class);
    // This must be an EditText in the layout, since setData attaches text watchers to it.
    target.otherParentNameEt = Utils.findRequiredViewAsType(source, R.id.other_parent_name_et, "field 'otherParentNameEt'", EditText.class);
    target.otherParentNameTv = Utils.findRequiredViewAsType(source, R.id.other_parent_name_tv, "field 'otherParentNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildrenOtherHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherParentName = null;
    target.otherParentNameEt = null;
    target.otherParentNameTv = null;
  }
}
