/*
 * Binds a target's annotated views against the source object, checked in order as Activity, View,
 * then Dialog. Any other source binds nothing and gets Unbinder.EMPTY, so callers can still call
 * unbind without a null check.
 */
package com.evdelia.education.trusteeship.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 动态绑定当前类中需要绑定的控件
 */
public class ButterKnifeUtils {

    public static Unbinder bindTarget(Object view, Object object) {

        if(object instanceof Activity){
            return ButterKnife.bind(view, (Activity)object);
        }

        if(object instanceof View){
            return ButterKnife.bind(view, (View) object);
        }

        if(object instanceof Dialog){
            return ButterKnife.bind(view, (Dialog) object);
        }

        return Unbinder.EMPTY;
    }
}
