package com.evdelia.education.trusteeship.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The user's picture at the top of the login screen.
 */
public class LoginHeaderImageView extends ImageView {

    public LoginHeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
