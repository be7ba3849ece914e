package com.evdelia.education.trusteeship.im;

/**
 * 云信: the IM account logged in, for this run of the app.
 */
public class DemoCache {

    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
