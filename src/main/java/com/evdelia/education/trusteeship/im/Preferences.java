package com.evdelia.education.trusteeship.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdelia.education.trusteeship.base.AppManager;

/**
 * 云信: the IM account and token of the last login, kept for the automatic login at start, and the
 * name of the child chosen on the growth page.
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";
    private static final String KEY_CHECK_NAME = "checkName";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    public static void saveCheckName(String checkName) {
        saveString(KEY_CHECK_NAME, checkName);
    }

    private static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    private static SharedPreferences getSharedPreferences() {
        return AppManager.get().getApplication().getSharedPreferences("im", Context.MODE_PRIVATE);
    }
}
