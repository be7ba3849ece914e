package com.evdelia.education.trusteeship.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The main screen's pager. setScroller(context, false) turns paging by swipe off, so that the
 * pages change only through the tabs (GradualTabsIndicator), which hold the login check.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    private boolean mScrollable = true;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroller(Context context, boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }
}
