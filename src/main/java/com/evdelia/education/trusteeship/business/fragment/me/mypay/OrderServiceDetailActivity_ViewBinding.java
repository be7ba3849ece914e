/*
 * Connects OrderServiceDetailActivity's annotated fields to views under a root view. Each field is
 * looked up by id and checked for type, and a missing or mistyped view throws at once with the
 * field named in the message. It also routes clicks on confirm_rl to target.click through a
 * debouncing listener. unbind reverses all of this: it nulls every field, detaches the click
 * listener, and throws if called a second time.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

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

public class OrderServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Null afterwards, which is how a repeated unbind is detected.
   */
  private OrderServiceDetailActivity target;

  /**
   * Holds the clicked view so that unbind can remove the listener from exactly that view.
   */
  private View confirmRlView;

  @UiThread
  public OrderServiceDetailActivity_ViewBinding(OrderServiceDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderServiceDetailActivity_ViewBinding(final OrderServiceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each call throws when the id is absent or the view is not of the given class. The quoted
    // string only names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
    target.schoolContentTv = Utils.findRequiredViewAsType(source, R.id.school_content_tv, "field 'schoolContentTv'", TextView.class);
    target.afternoonTv = Utils.findRequiredViewAsType(source, R.id.afternoon_tv, "field 'afternoonTv'", TextView.class);
    target.nightTv = Utils.findRequiredViewAsType(source, R.id.night_tv, "field 'nightTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.courseRl = Utils.findRequiredViewAsType(source, R.id.course_rl, "field 'courseRl'", RelativeLayout.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
    target.infoContent = Utils.findRequiredViewAsType(source, R.id.info_content, "field 'infoContent'", TextView.class);
    target.infoRl = Utils.findRequiredViewAsType(source, R.id.info_rl, "field 'infoRl'", RelativeLayout.class);
    target.orderDetailTv = Utils.findRequiredViewAsType(source, R.id.order_detail_tv, "field 'orderDetailTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.orderPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_phone_tv, "field 'orderPhoneTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.realPayTv = Utils.findRequiredViewAsType(source, R.id.real_pay_tv, "field 'realPayTv'", TextView.class);
    target.orderDetailRl = Utils.findRequiredViewAsType(source, R.id.order_detail_rl, "field 'orderDetailRl'", RelativeLayout.class);
    target.issueTv = Utils.findRequiredViewAsType(source, R.id.issue_tv, "field 'issueTv'", TextView.class);
    target.refundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'refundTv'", TextView.class);
    // confirm_rl is looked up once and serves both as a field and as a click source, so the error
    // text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirmRl' and method 'click'");
    target.confirmRl = Utils.castView(view, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    confirmRlView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start
    // EvaluateActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.projectRv = Utils.findRequiredViewAsType(source, R.id.order_project_rv, "field 'projectRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderServiceDetailActivity target = this.target;
    // target is cleared before the fields are nulled, so calling unbind again reaches this throw
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.itemImg = null;
    target.schoolNameTv = null;
    target.schoolContentTv = null;
    target.afternoonTv = null;
    target.nightTv = null;
    target.feeTv = null;
    target.detailTitle = null;
    target.courseRl = null;
    target.infoTitle = null;
    target.infoContent = null;
    target.infoRl = null;
    target.orderDetailTv = null;
    target.orderNoTv = null;
    target.orderPhoneTv = null;
    target.payTimeTv = null;
    target.totalPriceTv = null;
    target.realPayTv = null;
    target.orderDetailRl = null;
    target.issueTv = null;
    target.refundTv = null;
    target.confirmRl = null;
    target.projectRv = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    confirmRlView.setOnClickListener(null);
    confirmRlView = null;
  }
}
