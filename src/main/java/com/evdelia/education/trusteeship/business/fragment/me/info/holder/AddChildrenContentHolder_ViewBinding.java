/*
 * Looks up the content row's label, read-only text, container, EditText and SpinnerView inside the
 * row view and stores them on the holder. Each lookup fails with an exception if its id is absent
 * or the view has another type. unbind clears the holder reference first, so a second call throws,
 * then nulls the five fields.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

public class AddChildrenContentHolder_ViewBinding implements Unbinder {
  private AddChildrenContentHolder target;

  @UiThread
  public AddChildrenContentHolder_ViewBinding(AddChildrenContentHolder target, View source) {
    this.target = target;

    target.parentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parentName'", TextView.class);
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    target.parentNameRl = Utils.findRequiredViewAsType(source, R.id.parent_name_rl, "field 'parentNameRl'", RelativeLayout.class);
    target.parentNameEt = Utils.findRequiredViewAsType(source, R.id.parent_name_et, "field 'parentNameEt'", EditText.class);
    target.spinnerId = Utils.findRequiredViewAsType(source, R.id.spinner_id, "field 'spinnerId'", SpinnerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildrenContentHolder target = this.target;
    // A null target means unbind already ran, so the repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentName = null;
    target.parentNameTv = null;
    target.parentNameRl = null;
    target.parentNameEt = null;
    target.spinnerId = null;
  }
}
