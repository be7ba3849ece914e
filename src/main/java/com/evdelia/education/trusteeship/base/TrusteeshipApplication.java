package com.evdelia.education.trusteeship.base;

import android.app.Application;

/**
 * The app: sets up, once at start, what the screens expect to find.
 */
public class TrusteeshipApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.get().init(this);
    }
}
