/*
 * Keeps one process-wide instance, replaced by each init, holding the WeChat API handle and the
 * callback of the payment in flight. getInstance returns null until init has been called, so call
 * init, then getInstance().doPay. doPay checks the WeChat app, parses and validates the JSON, and
 * sends the request, reporting any failure to the callback at once. The later answer arrives
 * through onResp, which maps WeChat's code to one callback method and then clears the callback so
 * it fires only once.
 */
package com.evdelia.education.trusteeship.paytools.wechat.pay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付: hands a payment to the WeChat app; its answer comes back through WXPayEntryActivity.
 */
public class WechatPay {

    /** 未安装微信或微信版本过低 */
    public static final int NO_OR_LOW_WX = 1;
    /** 支付参数错误 */
    public static final int ERROR_PAY_PARAM = 2;
    /** 支付失败 */
    public static final int ERROR_PAY = 3;

    private static WechatPay mWXPay;

    private final IWXAPI mWXApi;
    /**
     * Set by doPay and cleared by onResp. A second doPay before the answer arrives replaces it, so
     * only the latest caller hears the result.
     */
    private WXPayResultCallBack mCallback;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WechatPay(Context context, String appId) {
        // Only the application context is handed over, so the handle holds no Activity.
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        mWXApi.registerApp(appId);
    }

    /** Each payment may carry another app id, so every init starts afresh. */
    public static void init(Context context, String appId) {
        mWXPay = new WechatPay(context, appId);
    }

    public static WechatPay getInstance() {
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * payParam: the JSON of a WechatPayModel.
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        mCallback = callback;
        // Checked before any parsing. A missing app, or one whose supported API level is below
        // payment support, gets NO_OR_LOW_WX.
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            JSONObject param = new JSONObject(payParam);
            req.appId = param.getString("appid");
            req.partnerId = param.getString("partnerid");
            req.prepayId = param.getString("prepayid");
            // A missing key, package included, makes getString throw, which ends in
            // ERROR_PAY_PARAM.
            req.packageValue = param.getString("package");
            req.nonceStr = param.getString("noncestr");
            req.timeStamp = param.getString("timestamp");
            req.sign = param.getString("sign");
        } catch (JSONException e) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.partnerId) || TextUtils.isEmpty(req.prepayId)
                || TextUtils.isEmpty(req.nonceStr) || TextUtils.isEmpty(req.timeStamp) || TextUtils.isEmpty(req.sign)) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // false means the request never left. true means only that WeChat took it, and the outcome
        // comes later through onResp.
        if (!mWXApi.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }

    /**
     * WeChat's answer (BaseResp.errCode), relayed by WXPayEntryActivity.
     */
    public void onResp(int errorCode) {
        if (mCallback == null) {
            return;
        }
        if (errorCode == BaseResp.ErrCode.ERR_OK) {
            mCallback.onSuccess();
        } else if (errorCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        } else {
            mCallback.onError(ERROR_PAY);
        }
        mCallback = null;
    }
}
