/*
 * A TextView that counts down and shows the time left as minutes:seconds:hundredths, refreshing
 * every 50 ms by posting itself as a Runnable. start sets the start time, the length and the
 * finish callback. Detaching from the window pauses the refresh and reattaching resumes it. When
 * the time left reaches zero, the callback's onResult is called with null.
 */
package com.telderex.mall.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yang.util.DialogUtils;
import com.yang.util.LogUtil;

public class CoutdownTextView extends TextView implements Runnable {
    private long countdownDuration = 0;//the ms count duration of countdown.
    /**
     * A wall-clock time in ms, compared with System.currentTimeMillis; the countdown ends at
     * startTime plus countdownDuration.
     */
    private long startTime;
    private boolean running;
    private long pausedTime = 0;
    /**
     * Set when the time reaches zero, so reattaching does not restart the updates. It starts
     * false, so attaching before start runs one update with a length of 0, which shows 00:00:00
     * and marks the view finished.
     */
    private boolean finished;
    private DialogUtils.ResultCallback finishCallback;

    public CoutdownTextView(Context context) {
        super(context);
    }

    public CoutdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoutdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CoutdownTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Once you start, you cannot cancel
     *
     * @param startTime     time in ms the countdown counts from
     * @param countdownTime countdown length in ms
     * @param callback      called when the countdown reaches zero
     */
    public void start(long startTime, long countdownTime, DialogUtils.ResultCallback callback) {
        this.countdownDuration = countdownTime;
        this.startTime = startTime;
        this.finishCallback = callback;
        // Calling start again replaces all values and clears finished, so a finished view can
        // count down again.
        finished = false;
        if (countdownDuration > 0) {
            LogUtil.log("start time = " + startTime, "counttime = " + countdownDuration);
        }
        running = true;
        // post runs the first update on the UI thread, after this call returns.
        post(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the flag is cleared; an update that is already queued sees running as false in run
        // and removes further callbacks.
        running = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching resumes the countdown unless it has already finished.
        if (!finished) {
            running = true;
            post(this);
        }
    }

    @Override
    public void run() {
        if (running)
            updateText();
        else
            removeCallbacks(this);
    }

    private void updateText() {
        LogUtil.log("starttime = " + startTime);
        // The time left is taken from the clock on each tick instead of counting ticks, so late
        // ticks do not drift, and it never drops below 0. Example: a length of 90000 with 1234 ms
        // elapsed leaves 88766 ms, shown as 01:28:76.
        long wastedTime = System.currentTimeMillis() - startTime;
        long remainTime = Math.max(countdownDuration - wastedTime, 0);
        long minute = remainTime / (60 * 1000);
        long second = remainTime % (60 * 1000) / 1000;
        // Hundredths of a second, 0 to 99, which fits the two-digit field.
        long ms = remainTime % 1000 / 10;
        setText(String.format("%02d:%02d:%02d", minute, second, ms));

        if (remainTime <= 0) {
            running = false;
            finished = true;
            // The callback runs after running and finished are set, so a queued update that runs
            // later stops at once.
            removeCallbacks(this);
            if (finishCallback != null)
                finishCallback.onResult(null);
        } else
            postDelayed(this, 50);
    }
}
