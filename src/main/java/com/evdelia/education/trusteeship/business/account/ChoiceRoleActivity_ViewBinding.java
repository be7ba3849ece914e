/*
 * Binds ChoiceRoleActivity's annotated fields and click handler with ButterKnife. The constructor
 * looks up each view by id under the source view and writes it into the activity's field. For the
 * three role cards it also installs a click listener that forwards to click. unbind reverses this
 * and may be called only once.
 */
package com.evdelia.education.trusteeship.business.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class ChoiceRoleActivity_ViewBinding implements Unbinder {
  private ChoiceRoleActivity target;

  private View parentRoleView;
  private View teacherRoleView;
  private View steeringRoleView;

  @UiThread
  public ChoiceRoleActivity_ViewBinding(ChoiceRoleActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceRoleActivity_ViewBinding(final ChoiceRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is not in the
    // layout. The card view is also kept in this class so unbind can remove its listener after the
    // activity's field has been cleared.
    view = Utils.findRequiredView(source, R.id.parent_role_rl, "field 'parentView' and method 'click'");
    target.parentView = view;
    parentRoleView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has run
    // its next task, so a fast double tap does not call click, and thus toMain, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_role_rl, "field 'teacherView' and method 'click'");
    target.teacherView = view;
    teacherRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.steering_role_rl, "field 'steeringView' and method 'click'");
    target.steeringView = view;
    steeringRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mRoleImgOne = Utils.findRequiredViewAsType(source, R.id.role_img_one, "field 'mRoleImgOne'", ImageView.class);
    target.mRoleImgTwo = Utils.findRequiredViewAsType(source, R.id.role_img_two, "field 'mRoleImgTwo'", ImageView.class);
    target.mRoleImgThree = Utils.findRequiredViewAsType(source, R.id.role_img_three, "field 'mRoleImgThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceRoleActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.teacherView = null;
    target.steeringView = null;
    target.mRoleImgOne = null;
    target.mRoleImgTwo = null;
    target.mRoleImgThree = null;

    // Listeners are detached through the views kept in this class, since the activity's fields
    // were nulled just above.
    parentRoleView.setOnClickListener(null);
    parentRoleView = null;
    teacherRoleView.setOnClickListener(null);
    teacherRoleView = null;
    steeringRoleView.setOnClickListener(null);
    steeringRoleView = null;
  }
}
