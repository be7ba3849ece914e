package com.evdelia.education.trusteeship.baidumap;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.evdelia.education.trusteeship.base.AppManager;

/**
 * 百度定位: one location client at a time; it calls the listener back on the main thread.
 */
public class MyLocation {

    private static MyLocation instance;

    private LocationClient client;
    private BDAbstractLocationListener listener;

    public static synchronized MyLocation getInstance() {
        if (instance == null) {
            instance = new MyLocation();
        }
        return instance;
    }

    /**
     * Starts locating for this listener; a location already running for another one stops first.
     */
    public void startLocation(BDAbstractLocationListener listener) {
        stopLocation();
        this.listener = listener;
        client = new LocationClient(AppManager.get().getApplication());
        client.registerLocationListener(listener);
        client.start();
    }

    public void stopLocation() {
        if (client != null) {
            client.unRegisterLocationListener(listener);
            client.stop();
            client = null;
            listener = null;
        }
    }
}
