package com.evdelia.education.trusteeship.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home page's notice strip (home_middle_scroll_layout): a vertical list of notice rows.
 */
public class VerticalScrollLayout extends LinearLayout {

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
