package com.evdelia.education.trusteeship.base;

import android.app.Application;
import android.text.TextUtils;

import com.evdelia.education.trusteeship.im.DemoCache;
import com.evdelia.education.trusteeship.im.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The app: sets up, once at start, what the screens expect to find.
 */
public class TrusteeshipApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.get().init(this);
        NIMClient.init(this, getLoginInfo());
    }

    /**
     * The IM login kept from the last run, for the automatic login; null when there is none.
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account);
            return new LoginInfo(account, token);
        }
        return null;
    }
}
