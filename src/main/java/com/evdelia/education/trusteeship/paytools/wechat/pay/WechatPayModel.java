/*
 * Has only a constructor, so values are set once. When Gson writes it as JSON, packageValue
 * appears under the key package, the key that WechatPay.doPay reads.
 */
package com.evdelia.education.trusteeship.paytools.wechat.pay;

import com.google.gson.annotations.SerializedName;

/**
 * The parameters of one WeChat payment, under WeChat's own names once turned into JSON.
 */
public class WechatPayModel {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field needs another name and this annotation to map it.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public WechatPayModel(String appid, String partnerid, String prepayid, String packageValue, String noncestr,
                          String timestamp, String sign) {
        this.appid = appid;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.packageValue = packageValue;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.sign = sign;
    }
}
