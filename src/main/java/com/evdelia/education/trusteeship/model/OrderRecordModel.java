/*
 * Holds one order record as public string fields plus a list of goods. On demand it builds a
 * display string of good names joined by 、 and caches that string in goodStr.
 */
package com.evdelia.education.trusteeship.model;

import android.text.TextUtils;

import com.evdelia.education.trusteeship.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderRecordModel implements Serializable {

    public String orderTotalPrice;
    public String ordersid;
    public String ordersstate;
    public String orderdate;
    public String amount;
    public String is_evaluate;
    public String ordersNo;
    public String trusteeshipID;
    public String trusteeshipName;
    public String trusteeshipAddress;
    public String trusteeshipUrl;
    public String consumptionName;
    public String iconUrl;
    public String isnight_care;
    public String isafternoon_care;
    /**
     * Gson maps the JSON key "class" to this field, because class is a reserved word in Java.
     */
    @SerializedName("class")
    public String className;
    public String orderUserId;
    public String consumption_Type;
    public String consumption_userid;

    public List<Good> goodList;
    public String goodStr;

    /**
     * Builds the string only while goodStr is empty and goodList is non-null. For names A and B it
     * produces "A、B、" and then drops the last character, giving "A、B". Once goodStr is non-empty
     * it is returned unchanged, even if goodList changes later. An empty list yields "" and is
     * rebuilt on every call.
     */
    public String getGoodNameFromList() {
        if (TextUtils.isEmpty(goodStr) && goodList != null) {
            StringBuilder sb = new StringBuilder();
            for (Good g : goodList) {
                sb.append(StringUtils.isStringEmptyInit(g.goodName) + "、");
            }
            goodStr = sb.toString();
            if (goodStr.endsWith("、")) {
                goodStr = goodStr.substring(0, goodStr.length() - 1);
            }
        }
        return goodStr;
    }

    public class Good implements Serializable {

        public String goodid;
        public String goodName;
        public String good_price;
    }
}
