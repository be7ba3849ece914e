/*
 * A bottom-anchored, full-width payment dialog that shows an amount and a choice between two radio
 * buttons. The chosen index is kept in the static payWay, so it survives across dialog instances
 * and preselects the next one. The caller's click listener on the confirm button can read the
 * choice from there.
 */
package com.evdelia.education.trusteeship.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.List;

/**
 * 描述：底部Dialog,支付选择，支付金额
 */

public class PayWayDialog extends Dialog {
    private Context context;
    @BindView(R.id.recharge_momey)
    TextView rechargeMoney;
    @BindView(R.id.dialog_confirm_pay)
    TextView dialogConfirmPay;
    @BindViews({R.id.recharge_zhifubao_cb, R.id.recharge_wechat_cb})
    List<RadioButton> checks;

    private boolean isRecharge;
    /**
     * Static and public: shared by every instance and written on each selection.
     */
    public static int payWay = 0;

    private View.OnClickListener onClickListener;


    public PayWayDialog(Context context, int theme, boolean isRecharge, View.OnClickListener onClickListener) {
        super(context, theme);
        this.context = context;
        this.isRecharge = isRecharge;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
        // Restores the last selection as soon as the views are bound, so a new dialog opens on the
        // previous choice, which is 0 the first time.
        checkChanges(payWay);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialogConfirmPay.setOnClickListener(onClickListener);
    }

    public void setTotalPay(String payTotal) {
        // The views are bound in onCreate, so this must be called after the dialog is shown;
        // before that, rechargeMoney is still null.
        rechargeMoney.setText("¥" + StringUtils.isStringEmptyInit(payTotal));
    }


    @OnClick({R.id.dialog_zhifubao, R.id.dialog_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_zhifubao:
                checkChanges(0);
                break;
            case R.id.dialog_wechat:
                checkChanges(1);
                break;
        }
    }

    private void checkChanges(int index) {
        // Clearing both buttons first keeps exactly one radio button checked. The index must be 0
        // or 1, since the list holds two buttons.
        for (int i = 0; i < 2; i++) {
            checks.get(i).setChecked(false);
        }
        payWay = index;
        checks.get(index).setChecked(true);
    }
}
