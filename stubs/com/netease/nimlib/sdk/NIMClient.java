// Stand-in for the NetEase IM SDK's NIMClient. There is no IM server: it keeps the logged-in account
// (given at init for an automatic login, or by the stand-in NimUIKit.login) and hands out the MsgService
// that holds that account's recent contacts on this device.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

public final class NIMClient {
    private static Context context;
    private static LoginInfo loginInfo;

    /** loginInfo: the account to log in automatically, or null. */
    public static void init(Context context, LoginInfo loginInfo) {
        NIMClient.context = context.getApplicationContext();
        NIMClient.loginInfo = loginInfo;
    }

    /** Kept by the stand-in NimUIKit.login on success. */
    public static void setLoginInfo(LoginInfo info) {
        loginInfo = info;
    }

    /** MsgService is the only service. */
    public static <T> T getService(Class<T> service) {
        String account = loginInfo == null ? "" : loginInfo.getAccount();
        return service.cast(new MsgService(context.getSharedPreferences("nim_recent_" + account, Context.MODE_PRIVATE)));
    }

    private NIMClient() {
    }
}
