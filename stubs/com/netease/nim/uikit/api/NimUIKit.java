// Stand-in for the NetEase IM UIKit's NimUIKit. There is no IM server: login succeeds for any
// non-empty account and token (the ones the app's backend issued) and is kept by NIMClient; a
// one-to-one session opens the plain P2PMessageActivity and records the contact among the recent ones.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

public final class NimUIKit {
    /** The SDK's code for a wrong account or token. */
    private static final int CODE_WRONG_ACCOUNT = 302;

    /** Answers once, later, on the main thread. */
    public static void login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                    callback.onFailed(CODE_WRONG_ACCOUNT);
                    return;
                }
                NIMClient.setLoginInfo(info);
                callback.onSuccess(info);
            }
        });
    }

    public static void startP2PSession(Context context, String account) {
        NIMClient.getService(MsgService.class).updateRecentContact(account);
        Intent intent = new Intent(context, P2PMessageActivity.class).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private NimUIKit() {
    }
}
