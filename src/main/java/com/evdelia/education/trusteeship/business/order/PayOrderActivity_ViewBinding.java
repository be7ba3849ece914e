/*
 * Binds the payment-order screen's views into PayOrderActivity fields and later releases them. The
 * constructor looks up each view by resource id under a root view with ButterKnife's Utils and
 * routes clicks on the coupon row to target.onViewClicked. unbind undoes this by nulling every
 * field and detaching that one listener. target and couponRlView are the state shared between the
 * two calls, and unbind may run only once per binding.
 */
package com.evdelia.education.trusteeship.business.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so a null value marks a binding
   * that has already been released.
   */
  private PayOrderActivity target;

  /**
   * Kept apart from target.couponRl so that unbind can still remove the listener after that field
   * has been nulled at the couponRl step.
   */
  private View couponRlView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
    target.schoolContentTv = Utils.findRequiredViewAsType(source, R.id.school_content_tv, "field 'schoolContentTv'", TextView.class);
    target.afternoonTv = Utils.findRequiredViewAsType(source, R.id.afternoon_tv, "field 'afternoonTv'", TextView.class);
    target.nightTv = Utils.findRequiredViewAsType(source, R.id.night_tv, "field 'nightTv'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", RelativeLayout.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.priceRl = Utils.findRequiredViewAsType(source, R.id.price_rl, "field 'priceRl'", RelativeLayout.class);
    // Fetched once as a plain View because it backs both the couponRl field and the click handler,
    // as the description string states.
    View view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
    // castView throws if the coupon_rl view is not a RelativeLayout, so a layout change to another
    // type fails here at bind time.
    target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
    couponRlView = view;
    // ButterKnife's debouncing listener ignores further clicks until the reset it posts after a
    // click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalRl = Utils.findRequiredViewAsType(source, R.id.total_rl, "field 'totalRl'", RelativeLayout.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.payOrderAlipay = Utils.findRequiredViewAsType(source, R.id.pay_order_alipay, "field 'payOrderAlipay'", RadioButton.class);
    target.payOrderWeChat = Utils.findRequiredViewAsType(source, R.id.pay_order_we_chat, "field 'payOrderWeChat'", RadioButton.class);
    target.weChatImg = Utils.findRequiredViewAsType(source, R.id.we_chat_img, "field 'weChatImg'", ImageView.class);
    target.aliPayImg = Utils.findRequiredViewAsType(source, R.id.ali_pay_img, "field 'aliPayImg'", ImageView.class);
    target.payOrderLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.pay_order_layout_alipay, "field 'payOrderLayoutAlipay'", RelativeLayout.class);
    target.confirmRl = Utils.findRequiredViewAsType(source, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    target.mPayOrderWallet = Utils.findRequiredViewAsType(source, R.id.pay_order_wallet, "field 'mPayOrderWallet'", RadioButton.class);
    target.mWalletImg = Utils.findRequiredViewAsType(source, R.id.wallet_img, "field 'mWalletImg'", ImageView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'mTvCouponName'", TextView.class);
    target.mTvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'mTvActualPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind fails loudly rather than nulling fields on an activity that may already be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeTv = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.itemImg = null;
    target.schoolNameTv = null;
    target.schoolContentTv = null;
    target.afternoonTv = null;
    target.nightTv = null;
    target.orderTitle = null;
    target.orderRv = null;
    target.orderType = null;
    target.totalPrice = null;
    target.priceRl = null;
    target.couponRl = null;
    target.totalRl = null;
    target.payType = null;
    target.payOrderAlipay = null;
    target.payOrderWeChat = null;
    target.weChatImg = null;
    target.aliPayImg = null;
    target.payOrderLayoutAlipay = null;
    target.confirmRl = null;
    target.mPayOrderWallet = null;
    target.mWalletImg = null;
    target.mRadioGroup = null;
    target.mTvCouponName = null;
    target.mTvActualPay = null;

    // The anonymous listener captures the activity, so removing it stops the coupon view from
    // holding the activity after release.
    couponRlView.setOnClickListener(null);
    couponRlView = null;
  }
}
