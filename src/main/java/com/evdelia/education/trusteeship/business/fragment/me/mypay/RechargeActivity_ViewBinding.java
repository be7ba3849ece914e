/*
 * Connects RechargeActivity's view fields to their layout views by id and releases them again. The
 * constructor looks up each id in a source view and stores the result in the matching field.
 * unbind clears the fields once, and a second call throws.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Without an explicit source the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type. The quoted text is that name.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.choiceRechargeRgA = Utils.findRequiredViewAsType(source, R.id.choice_recharge_rgA, "field 'choiceRechargeRgA'", RadioGroup.class);
    target.choiceRechargeRgB = Utils.findRequiredViewAsType(source, R.id.choice_recharge_rgB, "field 'choiceRechargeRgB'", RadioGroup.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.payOrderAlipay = Utils.findRequiredViewAsType(source, R.id.pay_order_alipay, "field 'payOrderAlipay'", RadioButton.class);
    target.payOrderWeChat = Utils.findRequiredViewAsType(source, R.id.pay_order_we_chat, "field 'payOrderWeChat'", RadioButton.class);
    target.weChatImg = Utils.findRequiredViewAsType(source, R.id.we_chat_img, "field 'weChatImg'", ImageView.class);
    target.aliPayImg = Utils.findRequiredViewAsType(source, R.id.ali_pay_img, "field 'aliPayImg'", ImageView.class);
    target.payOrderLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.pay_order_layout_alipay, "field 'payOrderLayoutAlipay'", RelativeLayout.class);
    target.confirmRl = Utils.findRequiredViewAsType(source, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    // submitBtn is declared as a plain View, so this lookup needs no type check.
    target.submitBtn = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the binding's own reference can be dropped before the fields
    // are cleared.
    RechargeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its layout views.
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.payMoneyTv = null;
    target.choiceRechargeRgA = null;
    target.choiceRechargeRgB = null;
    target.payType = null;
    target.payOrderAlipay = null;
    target.payOrderWeChat = null;
    target.weChatImg = null;
    target.aliPayImg = null;
    target.payOrderLayoutAlipay = null;
    target.confirmRl = null;
    target.submitBtn = null;
  }
}
