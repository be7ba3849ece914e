/*
 * A relative layout that inflates the empty-list layout into itself and lets callers replace its
 * tip text.
 */
package com.evdelia.education.trusteeship.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.utils.StringUtils;

public class ListEmptyView extends RelativeLayout {

    private TextView mTvEmptyTip;

    public ListEmptyView(Context context) {
        super(context);
        init(context);
    }

    public ListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Each of the three constructors calls this. inflate attaches the layout as children of this
     * view, so the tip text view can be found on the view itself.
     */
    public void init(Context context) {
        inflate(context, R.layout.view_list_empty, this);
        mTvEmptyTip = findViewById(R.id.tv_list_empty_content);
    }

    public void setListEmptyContent(String content) {
        // Null or empty content is ignored, leaving whatever text is currently shown, which starts
        // as the layout's default.
        if(mTvEmptyTip != null && StringUtils.isStringNotEmpty(content)) {
            mTvEmptyTip.setText(content);
        }
    }
}
