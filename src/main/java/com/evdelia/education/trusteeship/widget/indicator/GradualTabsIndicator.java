/*
 * Keeps the tab row and the pager in step. setViewPager gives every child present at that moment a
 * click handler for its index and listens for page changes. A tap moves the pager, and any page
 * change marks the matching tab selected and tells the listener. mClickItem decides whether a tap
 * on a tab past the first moves the pager or goes to onClickTabItem.
 */
package com.evdelia.education.trusteeship.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evdelia.education.trusteeship.widget.viewpager.ViewPager;

/**
 * The bottom tab bar: its children are the tabs, in page order. A tap shows the tab's page. With
 * setClickItem(false) (not logged in) only the first tab does; a tap on another one goes to
 * OnTabChangedListener.onClickTabItem instead.
 */
public class GradualTabsIndicator extends LinearLayout {

    private ViewPager mViewPager;
    private boolean mClickItem = true;
    private OnTabChangedListener mListener;

    public GradualTabsIndicator(Context context) {
        this(context, null);
    }

    public GradualTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Tabs added after this call get no click handler, so the children must be in place first.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the pager's current page right away. Set the listener before this call if it
        // should hear that first onTabSelected.
        selectTab(viewPager.getCurrentItem());
    }

    public void setClickItem(boolean clickItem) {
        mClickItem = clickItem;
    }

    public void setOnClickTabItem(OnTabChangedListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        // Example: with mClickItem false, a tap on tab 2 calls onClickTabItem(2) and the page
        // stays, while a tap on tab 0 still switches.
        if (!mClickItem && position != 0) {
            if (mListener != null) {
                mListener.onClickTabItem(position);
            }
            return;
        }
        // Switches without animation. The tab highlight follows through onPageSelected, not from
        // here.
        mViewPager.setCurrentItem(position, false);
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (mListener != null) {
            mListener.onTabSelected(position);
        }
    }
}
