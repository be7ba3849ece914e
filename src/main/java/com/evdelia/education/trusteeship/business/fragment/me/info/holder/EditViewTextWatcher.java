/*
 * Each finished edit builds a Message and sends it straight to the view's handlePresenterCallback,
 * with no presenter in between.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.holder;

import android.text.Editable;
import android.text.TextWatcher;

import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;

/**
 * Reports the text typed in a form row to the view as ITEM_VALUE, with the row's position in arg1.
 */
public class EditViewTextWatcher implements TextWatcher {
    /**
     * The view tells these messages apart from others by this what value.
     */
    private static final int ITEM_VALUE = 98;
    private IView iView;
    private int position;

    public EditViewTextWatcher(IView iView) {
        this.iView = iView;
    }

    /**
     * Must be called when a recycled watcher moves to another row; otherwise text typed in row 5
     * is reported with arg1 still holding the old row.
     */
    public void updatePosition(int position) {
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Message message = Message.obtain(iView);
        message.what = ITEM_VALUE;
        message.arg1 = position;
        message.obj = s.toString();
        iView.handlePresenterCallback(message);
    }
}
