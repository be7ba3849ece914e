// Stand-in for the Baidu location SDK's LocationClient. There is no device or Baidu server to ask: a second
// after start(), as a device takes a moment for a fix, it reports once and on the main thread the fix given
// by setLocation (by default a fixed point in Guangzhou) to every registered listener, unless stop() comes first.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation location;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** The fix every client reports from now on; null goes back to the fixed default point. */
    public static void setLocation(BDLocation fix) {
        location = fix;
    }

    private static BDLocation currentFix() {
        if (location != null) {
            return location;
        }
        BDLocation fix = new BDLocation();
        fix.setLatitude(23.129163);
        fix.setLongitude(113.264435);
        fix.setRadius(40f);
        return fix;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation fix = currentFix();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        }, 1000);
    }

    public void stop() {
        started = false;
    }
}
