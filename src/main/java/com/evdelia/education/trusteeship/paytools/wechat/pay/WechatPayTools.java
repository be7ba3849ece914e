/*
 * Starts a payment through the WechatPay helper and reports the outcome as text to an
 * OnRequestListener. doWXPay copies the server-supplied order fields into a WechatPayModel, adding
 * the fixed package value Sign=WXPay. It serialises the model with Gson, initialises WechatPay
 * with the order's app id and passes the JSON to doPay. The result callbacks are turned into short
 * messages for the listener. getCurrTime is a separate timestamp helper.
 */
package com.evdelia.education.trusteeship.paytools.wechat.pay;

import android.content.Context;

import com.evdelia.education.trusteeship.paytools.OnRequestListener;
import com.evdelia.education.trusteeship.paytools.WeChatPayModel;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Des：微信支付
 */
public class WechatPayTools {
    // 获取当前时间
    public static String getCurrTime() {
        Date now = new Date();
        // Gives a 14-digit local timestamp with a 24-hour clock. A new formatter is built on each
        // call, so concurrent callers share no formatter state.
        SimpleDateFormat outFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String s = outFormat.format(now);
        return s;
    }

    /**
     * 开始微信支付
     */
    public static void doWXPay(Context mContext, WeChatPayModel weChatPayModel, final OnRequestListener onRxHttpString) {
        WechatPayModel wechatPayModel = new WechatPayModel(weChatPayModel.getAppid(),
                weChatPayModel.getPartnerid(),
                weChatPayModel.getPrepayid(),
                "Sign=WXPay",
                weChatPayModel.getNoncestr(),
                weChatPayModel.getTimestamp(),
                weChatPayModel.getSign());
        String pay_param = new Gson().toJson(wechatPayModel);
        // init runs on every payment, before getInstance, with the app id taken from this order.
        WechatPay.init(mContext, weChatPayModel.getAppid());
        WechatPay.getInstance().doPay(pay_param, new WechatPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                onRxHttpString.onSuccess("微信支付成功");
            }

            @Override
            public void onError(int error_code) {
                // Only codes 1, 2 and 3 are mapped, to not installed or too old, bad parameters
                // and payment failed. Any other code reaches neither listener method.
                switch (error_code) {
                    case 1:
                        onRxHttpString.onError("未安装微信或微信版本过低");
                        break;
                    case 2:
                        onRxHttpString.onError("参数错误");
                        break;
                    case 3:
                        onRxHttpString.onError("支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {
                // Cancellation goes to onError with its own message, so listeners treat it as a
                // failure.
                onRxHttpString.onError("支付取消");
            }

        });
    }
}
