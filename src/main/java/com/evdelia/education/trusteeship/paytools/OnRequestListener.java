/*
 * Callback that reports a request's success or failure as a text message.
 */
package com.evdelia.education.trusteeship.paytools;

/**
 * 微信请求回调
 */

public interface OnRequestListener {
    void onSuccess(String msg);

    void onError(String msg);
}
