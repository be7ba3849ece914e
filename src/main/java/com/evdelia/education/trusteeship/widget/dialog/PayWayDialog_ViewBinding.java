/*
 * Wires the pay dialog to its layout. The two-argument constructor looks up each required view
 * under source and stores the amount and confirm views in the dialog's fields. It gives both pay
 * rows a debounced listener that calls onClick, and puts the two radio buttons in checks. unbind
 * undoes this once; the row views are kept here only so their listeners can be cleared.
 */
package com.evdelia.education.trusteeship.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

/**
 * Binds the pay dialog's amount, confirm button and the two pay choices, and sends a tap on a
 * choice's row to onClick.
 */
public class PayWayDialog_ViewBinding implements Unbinder {
  private PayWayDialog target;

  private View viewDialogZhifubao;
  private View viewDialogWechat;

  @UiThread
  public PayWayDialog_ViewBinding(PayWayDialog target) {
    // Looks up the views under the dialog window's decor view, so the dialog's content must be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayDialog_ViewBinding(final PayWayDialog target, View source) {
    this.target = target;

    View view;
    target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_momey, "field 'rechargeMoney'", TextView.class);
    target.dialogConfirmPay = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_pay, "field 'dialogConfirmPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_zhifubao, "method 'onClick'");
    viewDialogZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_wechat, "method 'onClick'");
    viewDialogWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Index 0 of checks is recharge_zhifubao_cb and index 1 is recharge_wechat_cb.
    target.checks = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.recharge_zhifubao_cb, "field 'checks'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.recharge_wechat_cb, "field 'checks'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayDialog target = this.target;
    // A second unbind throws, since target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeMoney = null;
    target.dialogConfirmPay = null;
    target.checks = null;

    viewDialogZhifubao.setOnClickListener(null);
    viewDialogZhifubao = null;
    viewDialogWechat.setOnClickListener(null);
    viewDialogWechat = null;
  }
}
