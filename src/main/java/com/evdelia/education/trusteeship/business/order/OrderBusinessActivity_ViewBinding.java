/*
 * Binds the views of the order business screen to OrderBusinessActivity's fields and routes taps
 * on two of them to the activity's click method. The two-argument constructor looks up every view
 * by id under a source view, and each lookup throws if the id is missing or the view has the wrong
 * type. The tapped views are also kept in this object so unbind can detach their listeners. unbind
 * nulls every field it set, and a second call throws.
 */
package com.evdelia.education.trusteeship.business.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

public class OrderBusinessActivity_ViewBinding implements Unbinder {
  private OrderBusinessActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's own fields have been nulled.
   */
  private View businessRlView;

  /**
   * Kept for the same reason as businessRlView: unbind needs the view itself to detach its
   * listener.
   */
  private View orderSubmitBtnView;

  @UiThread
  public OrderBusinessActivity_ViewBinding(OrderBusinessActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBusinessActivity_ViewBinding(final OrderBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
    target.schoolContentTv = Utils.findRequiredViewAsType(source, R.id.school_content_tv, "field 'schoolContentTv'", TextView.class);
    target.afternoonTv = Utils.findRequiredViewAsType(source, R.id.afternoon_tv, "field 'afternoonTv'", TextView.class);
    target.nightTv = Utils.findRequiredViewAsType(source, R.id.night_tv, "field 'nightTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.orderPackage = Utils.findRequiredViewAsType(source, R.id.order_package, "field 'orderPackage'", TextView.class);
    // This view serves both as a field and as a click source, so the error text names both and the
    // untyped view is cast to its type on the next line.
    view = Utils.findRequiredView(source, R.id.business_rl, "field 'businessRl' and method 'click'");
    target.businessRl = Utils.castView(view, R.id.business_rl, "field 'businessRl'", RelativeLayout.class);
    businessRlView = view;
    // The debouncing listener collapses rapid repeat taps into a single click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so the activity's click must branch on the view it
        // receives.
        target.click(p0);
      }
    });
    target.businessRv = Utils.findRequiredViewAsType(source, R.id.business_rv, "field 'businessRv'", RecyclerView.class);
    target.orderChild = Utils.findRequiredViewAsType(source, R.id.order_child, "field 'orderChild'", TextView.class);
    target.orderChildSpinner = Utils.findRequiredViewAsType(source, R.id.order_child_spinner, "field 'orderChildSpinner'", SpinnerView.class);
    target.orderGrade = Utils.findRequiredViewAsType(source, R.id.order_grade, "field 'orderGrade'", TextView.class);
    target.orderGradeSpinner = Utils.findRequiredViewAsType(source, R.id.order_grade_spinner, "field 'orderGradeSpinner'", SpinnerView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.orderTotalTv = Utils.findRequiredViewAsType(source, R.id.order_total_tv, "field 'orderTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_submit_btn, "field 'orderSubmitBtn' and method 'click'");
    target.orderSubmitBtn = Utils.castView(view, R.id.order_submit_btn, "field 'orderSubmitBtn'", TextView.class);
    orderSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBusinessActivity target = this.target;
    // Unbinding twice is an error, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast instead of touching stale views.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.itemImg = null;
    target.schoolNameTv = null;
    target.schoolContentTv = null;
    target.afternoonTv = null;
    target.nightTv = null;
    target.feeTv = null;
    target.orderPackage = null;
    target.businessRl = null;
    target.businessRv = null;
    target.orderChild = null;
    target.orderChildSpinner = null;
    target.orderGrade = null;
    target.orderGradeSpinner = null;
    target.orderTotal = null;
    target.orderTotalTv = null;
    target.orderSubmitBtn = null;

    // Detaching the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    businessRlView.setOnClickListener(null);
    businessRlView = null;
    orderSubmitBtnView.setOnClickListener(null);
    orderSubmitBtnView = null;
  }
}
