/*
 * A bottom-anchored, full-width dialog with three text actions whose clicks all go to a listener
 * the caller supplies. It can't be dismissed by the back key or by an outside touch. Closing it,
 * including from the cancel item, is therefore up to that listener.
 */
package com.evdelia.education.trusteeship.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;

/**
 * 描述：选择操作Dialog
 */

public class SelectImageDialog extends Dialog {

    @BindView(R.id.tv_take_photo)
    TextView mTvTakePhoto;
    @BindView(R.id.tv_select_photo)
    TextView mTvSelectPhoto;
    @BindView(R.id.tv_dialog_cancel)
    TextView mTvDialogCancel;
    private Context context;
    private View.OnClickListener onClickListener;

    public SelectImageDialog(Context context, int theme, View.OnClickListener onClickListener) {
        super(context, theme);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_image);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        // With both outside-touch and back cancel disabled, only an explicit dismiss closes the
        // dialog.
        setCancelable(false);
        // These calls run after ButterKnife.bind and replace the click listeners it attached, so
        // the caller's listener receives clicks on all three views.
        mTvTakePhoto.setOnClickListener(onClickListener);
        mTvSelectPhoto.setOnClickListener(onClickListener);
        mTvDialogCancel.setOnClickListener(onClickListener);
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_select_photo, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {


        }
    }
}
