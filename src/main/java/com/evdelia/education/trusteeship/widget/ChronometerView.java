/*
 * Counts down on the main thread. start copies the base seconds into the remaining count and
 * reports it at once. The mTick runnable, posted a second apart, then decrements the count and
 * reports it again until it reaches zero. The started flag and the pending mTick decide whether
 * another tick is scheduled; stop, and detaching from the window, clear both.
 */
package com.evdelia.education.trusteeship.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button that counts down whole seconds from setBaseSeconds to 0 once started, telling
 * its listener the seconds left at the start and after every second.
 */
public class ChronometerView extends TextView {

    /**
     * Bound to the main looper, so each posted mTick, and the listener call it makes, runs on the
     * UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnTickChangeListener mOnTickChangeListener;
    private long mBaseSeconds;
    private long mRemainSeconds;
    private boolean mStarted;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemainSeconds--;
            dispatchTick();
        }
    };

    public ChronometerView(Context context) {
        super(context);
    }

    public ChronometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChronometerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTickChangeListener(OnTickChangeListener listener) {
        mOnTickChangeListener = listener;
    }

    public void setChronometerText(String text) {
        setText(text);
    }

    public void setBaseSeconds(long baseSeconds) {
        mBaseSeconds = baseSeconds;
    }

    public void start() {
        // Drops any pending tick first, so calling start twice restarts the count instead of
        // running two tick chains at once.
        mHandler.removeCallbacks(mTick);
        mRemainSeconds = mBaseSeconds;
        mStarted = true;
        dispatchTick();
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mTick);
    }

    public boolean ismStarted() {
        return mStarted;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    private void dispatchTick() {
        if (mOnTickChangeListener != null) {
            mOnTickChangeListener.onTickChanged(this, mRemainSeconds);
        }
        // With a base of 3 the listener sees 3, 2, 1 and 0, and the call for 0 stops the count. A
        // base of 0 or below reports once and stops.
        if (mRemainSeconds <= 0) {
            stop();
        } else if (mStarted) {
            mHandler.postDelayed(mTick, 1000);
        }
    }

    public interface OnTickChangeListener {
        void onTickChanged(ChronometerView chronometer, long remainSeconds);
    }
}
