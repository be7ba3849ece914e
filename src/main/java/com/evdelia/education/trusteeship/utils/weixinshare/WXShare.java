/*
 * Each instance wraps its own WeChat API handle and broadcast receiver. Call register before
 * sharing and unregister when done, so the receiver's registration stays paired. shareLink sends a
 * web-page message and, once WeChat accepts it, remembers that request's transaction. The receiver
 * drops any broadcast whose transaction differs, reports the matching one to the listener by error
 * code, and clears the transaction so a repeated broadcast is ignored.
 */
package com.evdelia.education.trusteeship.utils.weixinshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享: shares a link to a WeChat chat or to Moments. WeChat's answer comes back through
 * WXEntryActivity as a local broadcast; each WXShare takes only the answer to its own share.
 */
public class WXShare {

    /** The app id the app is registered under at WeChat (none yet: sharing then reaches no WeChat). */
    public static final String APP_ID = "";

    public static final String ACTION_SHARE_RESPONSE = "com.evdelia.education.trusteeship.WX_SHARE_RESPONSE";
    public static final String EXTRA_ERR_CODE = "errCode";
    public static final String EXTRA_ERR_STR = "errStr";
    public static final String EXTRA_TRANSACTION = "transaction";

    private final Context context;
    private final IWXAPI api;
    private OnResponseListener listener;
    /**
     * Null until a share is accepted, and again after its answer arrives, so the receiver acts at
     * most once per share.
     */
    private String transaction;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener == null || transaction == null
                    || !transaction.equals(intent.getStringExtra(EXTRA_TRANSACTION))) {
                return;
            }
            transaction = null;
            // A broadcast without an error code counts as ERR_COMM and is reported as a failure.
            int errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess();
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                // The error text is null when the broadcast carries none.
                listener.onFail(intent.getStringExtra(EXTRA_ERR_STR));
            }
        }
    };

    public WXShare(Context context) {
        // The application context is kept, so neither the handle nor the receiver registration
        // holds an Activity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public void register() {
        api.registerApp(APP_ID);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_SHARE_RESPONSE));
    }

    public void unregister() {
        api.unregisterApp();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * scene: 0 a chat (SendMessageToWX.Req.WXSceneSession), 1 Moments (WXSceneTimeline).
     */
    public void shareLink(String title, String description, String url, int scene) {
        if (!api.isWXAppInstalled()) {
            if (listener != null) {
                listener.onFail("未安装微信");
            }
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond stamp gives each share its own transaction, so an answer to an earlier
        // share doesn't match a later one.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // The transaction is kept only when the request was accepted. Otherwise no answer is
        // awaited, and the listener hears of the failure at once.
        if (api.sendReq(req)) {
            transaction = req.transaction;
        } else if (listener != null) {
            listener.onFail("分享失败");
        }
    }
}
