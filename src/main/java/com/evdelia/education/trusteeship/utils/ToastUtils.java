/*
 * Shows short messages through one shared Toast built on the application context from AppManager.
 * Later messages reuse that toast by changing its text and duration. The resource-id overloads
 * resolve the string first, and the overloads without a duration use LENGTH_SHORT; all of them end
 * in showToast(CharSequence, int). cancelToast hides the shared toast and drops it, so the next
 * message builds a new one. showDiyToast is separate: on each call it builds a new centred, long
 * toast from a custom layout.
 */
package com.evdelia.education.trusteeship.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;

public class ToastUtils {
    /**
     * Created lazily by showToast and set back to null by cancelToast. It is protected, so
     * subclasses can reach it.
     */
    protected static Toast sToast;

    public static void showToast(int msgResId) {
        showToast(msgResId, Toast.LENGTH_SHORT);
    }

    public static void showToast(int msgResId, int duration) {
        // Uses the application context, so a resource id that does not exist throws here, before
        // the try block that guards the display.
        showToast(AppManager.get().getApplication().getString(msgResId), duration);
    }

    public static void showToast(CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence msg, int duration) {
        // Any failure, such as calling from a thread without a Looper, is printed and swallowed,
        // so showing a toast never throws to the caller.
        try {
            if (sToast == null) {
                sToast = Toast.makeText(AppManager.get().getApplication(), msg, duration);
            } else {
                sToast.setDuration(duration);
                sToast.setText(msg);
            }

            sToast.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void cancelToast() {
        try {
            if (sToast != null) {
                sToast.cancel();
                // Clearing the field forces the next showToast to build a fresh Toast instead of
                // reusing the cancelled one.
                sToast = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public static void showDiyToast(Context context, int type,String msgStr) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_success, null);
        TextView msg = (TextView) view.findViewById(R.id.toast_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.toast_img);
        msg.setText(msgStr);
        // A type of 1 shows the success icon; every other value shows the error icon.
        if(type==1){
            imageView.setImageResource(R.mipmap.submit_success_icon);
        }else{
            imageView.setImageResource(R.mipmap.submit_error_icon);
        }
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
