/*
 * Callback reporting one of three outcomes: success, cancellation, or failure with a message.
 */
package com.evdelia.education.trusteeship.utils.weixinshare;

public interface OnResponseListener {

    void onSuccess();

    void onCancel();

    void onFail(String message);

}
