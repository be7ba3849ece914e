/*
 * Turns pull-to-refresh and end-of-list scrolling into the two calls of the own OnRefreshListener.
 * The pull gesture is forwarded from SwipeRefreshLayout. Any RecyclerView added as a child gets a
 * scroll listener that asks for more once it is scrolled down to its end. mLoading keeps one
 * load-more request open at a time until finishLoading is called.
 */
package com.evdelia.education.trusteeship.widget.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A list that is pulled down to refresh and asks for more when it is scrolled to its end.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    // the own listener; SwipeRefreshLayout.OnRefreshListener shadows its simple name in here
    private com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener mListener;
    /**
     * When turned off through setEnableLoadmore(false), the end of the list is ignored; pulling
     * still refreshes.
     */
    private boolean mEnableLoadmore = true;
    private boolean mLoading;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a RecyclerView child is watched; with any other child type load-more never fires.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 is a scroll toward the end, and canScrollVertically(1) being false
                    // means the bottom is reached. Scrolling back up at the end triggers nothing.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private void loadMore() {
        // onScrolled keeps firing at the bottom, so mLoading stops repeat requests. The caller
        // must call finishLoading after each load, or no further load follows. No load starts
        // during a refresh.
        if (mEnableLoadmore && !mLoading && !isRefreshing() && mListener != null) {
            mLoading = true;
            mListener.onLoadMore();
        }
    }

    public void setOnRefreshListener(com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /**
     * Shows the refresh and asks the listener for the first page, once the screen is set up.
     */
    public void autoRefresh() {
        // Posted so it runs once the view is attached. setRefreshing(true) does not notify the
        // refresh listener, so onRefresh is called here directly.
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
        });
    }

    public void finishRefreshing() {
        setRefreshing(false);
    }

    public void finishLoading() {
        mLoading = false;
    }
}
