package com.evdelia.education.trusteeship.paytools.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.evdelia.education.trusteeship.paytools.OnRequestListener;

import java.util.Map;

/**
 * 支付宝支付: pays the order string the backend signed; the result reaches the listener on the main
 * thread.
 */
public class AliPayTools {

    public static void aliPay(final Activity activity, final String orderInfo, final OnRequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment ends, so it runs off the main thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        if ("9000".equals(resultStatus)) {
                            listener.onSuccess("支付成功");
                        } else if ("8000".equals(resultStatus)) {
                            listener.onError("支付结果确认中");
                        } else if ("6001".equals(resultStatus)) {
                            listener.onError("支付取消");
                        } else {
                            listener.onError("支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}
