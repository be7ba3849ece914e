/*
 * Binds the task screen's five views to MyTaskActivity's fields by id and nulls them on unbind.
 * Views are looked up in the given root, which is the window's decor view when only the activity
 * is passed.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
  private MyTaskActivity target;

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target, View source) {
    this.target = target;

    // backBtn is only required to be a View, so the back_img id may point to any view type.
    target.backBtn = Utils.findRequiredView(source, R.id.back_img, "field 'backBtn'");
    target.taskVp = Utils.findRequiredViewAsType(source, R.id.task_vp, "field 'taskVp'", ViewPager.class);
    target.myTaskRg = Utils.findRequiredViewAsType(source, R.id.my_task_rg, "field 'myTaskRg'", RadioGroup.class);
    target.taskNoRb = Utils.findRequiredViewAsType(source, R.id.task_no_rb, "field 'taskNoRb'", RadioButton.class);
    target.taskYesRb = Utils.findRequiredViewAsType(source, R.id.task_yes_rb, "field 'taskYesRb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.taskVp = null;
    target.myTaskRg = null;
    target.taskNoRb = null;
    target.taskYesRb = null;
  }
}
