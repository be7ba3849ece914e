/*
 * Static accessors for the values that go into request headers. The token and user id are read
 * from CommentConstant on each call. The OS string is built from device build data and the app's
 * client version, and the last two accessors return fixed literals.
 */
package com.evdelia.education.trusteeship.network;

import android.os.Build;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.utils.CommonUtils;

/*
 * 添加请求头参数的工具类
 */
public class HeadValue {
    /*
     * 获取当前用户请求Token
     */
    public static String getToken() {
        return CommentConstant.getToken();
    }

    /*
     * 获取当前用户ID
     */
    public static String getUserId() {
        return CommentConstant.getUserId();
    }

    /*
     * 获取手机系统信息
     */
    public static String getOs() {
        // Joins four values with colons. A device whose model is M and whose SDK level is 30
        // yields "android:M:30:" followed by the client version. AppManager must already hold the
        // Application, because it is passed in to read that version.
        return "android:" + Build.MODEL + ":" + Build.VERSION.SDK_INT + ":" +
                CommonUtils.getClientVersion(AppManager.get().getApplication());
    }

    /*
     * 获取手机的唯一标识码
     */
    public static String getOoss() {
        return "12345678";
    }

    /*
     * ip地址
     */
    public static String getIp() {
        return "192.168.0.88";
    }
}
