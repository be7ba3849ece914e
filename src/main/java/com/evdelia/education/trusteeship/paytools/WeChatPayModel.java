/*
 * A read-only holder of the order's payment fields as parsed. It has no package field.
 * WechatPay.doPay throws on a missing package key and reports ERROR_PAY_PARAM, so that value must
 * be supplied separately, for example through WechatPayModel.
 */
package com.evdelia.education.trusteeship.paytools;

/**
 * The WeChat Pay parameters of an order (weiXinPay/createWxOrder, createwalletWxOrder).
 */
public class WeChatPayModel {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
