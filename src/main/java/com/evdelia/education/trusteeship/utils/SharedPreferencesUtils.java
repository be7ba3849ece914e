/*
 * Reads and writes one private preferences file. The static readers take a context, while the
 * writers and the object methods use the application from AppManager, so AppManager must already
 * hold it. Objects are serialized and Base64-encoded into the same file.
 */
package com.evdelia.education.trusteeship.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.constant.CommentConstant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * The app's preferences. Every value is stored as text, as all readers read text; objects are
 * stored serialized.
 */
public class SharedPreferencesUtils<T> {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(CommentConstant.SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object getSharedPreferences(Context context, String key, Object defaultValue) {
        // Returns the stored text typed as Object. The default is turned into text too, so a
        // missing key with default false yields "false", and a stored 5 yields "5".
        return getSp(context).getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public void putSharedPreference(String key, T value) {
        // apply writes asynchronously. A null value removes the key.
        getSp(AppManager.get().getApplication()).edit()
                .putString(key, value == null ? null : String.valueOf(value)).apply();
    }

    public void putSharedPreferences(Map<String, T> map) {
        SharedPreferences.Editor editor = getSp(AppManager.get().getApplication()).edit();
        for (Map.Entry<String, T> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        editor.apply();
    }

    public static void saveObj(String key, Object obj) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            // Closing before toByteArray flushes the stream's buffer, and without it the bytes
            // could be cut short.
            out.close();
            getSp(AppManager.get().getApplication()).edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // A non-serializable object ends here, so nothing is stored and the caller isn't told.
            e.printStackTrace();
        }
    }

    public static Object getObj(String key) {
        String text = getSp(AppManager.get().getApplication()).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            // null means either no stored value or one that can't be decoded or deserialized.
            return null;
        }
    }
}
