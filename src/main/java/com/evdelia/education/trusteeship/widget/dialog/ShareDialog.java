/*
 * A bottom-anchored, full-width dialog offering two share targets and a cancel item. Clicks on the
 * two share rows go to the caller's listener, while the cancel item keeps its ButterKnife binding
 * and dismisses the dialog itself. Touching outside the dialog also cancels it.
 */
package com.evdelia.education.trusteeship.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;

/**
 * 描述：底部Dialog,微信分享选择
 */

public class ShareDialog extends Dialog {
    private Context context;
    @BindView(R.id.ll_share_weixin)
    LinearLayout mLlShareWeixin;
    @BindView(R.id.ll_share_weixin_friend)
    LinearLayout mLlShareWeixinFriend;
    @BindView(R.id.tv_dialog_cancel)
    TextView mTvDialogCancel;

    private View.OnClickListener onClickListener;

    public ShareDialog(Context context, int theme, View.OnClickListener onClickListener) {
        super(context, theme);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // Set after ButterKnife.bind, these replace its listeners on the two share rows. Only the
        // caller sees those clicks, so closing the dialog after a share choice is up to that
        // listener.
        mLlShareWeixin.setOnClickListener(onClickListener);
        mLlShareWeixinFriend.setOnClickListener(onClickListener);

    }

    @OnClick({R.id.ll_share_weixin, R.id.ll_share_weixin_friend, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        // Only the cancel item still reaches this method, since the share rows' listeners were
        // replaced in onCreate.
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }
}
