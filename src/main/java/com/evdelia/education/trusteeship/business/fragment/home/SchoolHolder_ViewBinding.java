/*
 * Butter Knife binding for SchoolHolder. It fills schoolNameTv from the row view, and unbind
 * clears the field and releases the holder.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class SchoolHolder_ViewBinding implements Unbinder {
  private SchoolHolder target;

  @UiThread
  public SchoolHolder_ViewBinding(SchoolHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no school_name_tv view or if that view is
    // not a TextView.
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolHolder target = this.target;
    // Calling unbind a second time fails fast, because the target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolNameTv = null;
  }
}
