/*
 * Receives WeChat's callback intent and lets the SDK parse it. Each response is rebroadcast
 * locally, with its error code, error text and transaction as WXShare extras. The screen then
 * closes at once.
 */
package com.evdelia.education.trusteeship.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.evdelia.education.trusteeship.utils.weixinshare.WXShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with its answer to a share; it hands the answer to the WXShare that asked
 * and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument asks the SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(this, WXShare.APP_ID, true);
        api.handleIntent(getIntent(), this);
        // Finishing right after handleIntent means this screen never stays open.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Reuses the api built in onCreate when an intent reaches an already running instance.
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A local broadcast reaches only receivers in this process that are registered for
        // ACTION_SHARE_RESPONSE.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(WXShare.ACTION_SHARE_RESPONSE)
                .putExtra(WXShare.EXTRA_ERR_CODE, baseResp.errCode)
                .putExtra(WXShare.EXTRA_ERR_STR, baseResp.errStr)
                .putExtra(WXShare.EXTRA_TRANSACTION, baseResp.transaction));
    }
}
