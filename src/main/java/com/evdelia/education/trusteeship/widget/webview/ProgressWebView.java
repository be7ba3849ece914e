/*
 * Adds a horizontal ProgressBar as a child of the WebView and moves it through onProgressChanged.
 * The bar hides once progress reaches 100, or stays hidden when setNeedPb(false) turned it off.
 */
package com.evdelia.education.trusteeship.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top while a page loads.
 */
public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;
    private boolean mNeedPb = true;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView's LayoutParams take width, height, x and y: here full width, 6 pixels high, at
        // the top left.
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        addView(mProgressBar);
    }

    public void setNeedPb(boolean needPb) {
        mNeedPb = needPb;
        mProgressBar.setVisibility(needPb ? View.VISIBLE : View.GONE);
    }

    public void onProgressChanged(WebView view, int newProgress) {
        mProgressBar.setProgress(newProgress);
        // Example: 40 shows the bar at 40 and 100 hides it; with mNeedPb false it stays hidden at
        // any value.
        mProgressBar.setVisibility(mNeedPb && newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
