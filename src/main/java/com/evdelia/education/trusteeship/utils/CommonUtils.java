package com.evdelia.education.trusteeship.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.io.File;

public class CommonUtils {

    /**
     * The app's version code, or 0 when the package can't be read.
     */
    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The app's version name, or "" when the package can't be read.
     */
    public static String getClientVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The folder subDir under the app's cache, made if it is missing.
     */
    public static String setCachePath(Context context, String subDir) {
        File dir = new File(context.getCacheDir(), subDir);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * dp to pixels on this screen.
     */
    public static int tran2PX(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
