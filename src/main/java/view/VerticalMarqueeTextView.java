/*
 * Scrolls its text upward by a fixed number of pixels per step on a ScrollTask started at
 * construction, and wraps back to the top at the end. Callers resume() to start movement, pause()
 * or stop() it, and poll isAtBottom() or isHalted(). Its state fields are shared with the task and
 * its UI-thread runnables.
 */
package view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import app.ads.DebugLog;

/**
 * A TextView that scrolls its multiline text vertically, one step at a time, on a background task.
 * Scrolling pauses while the view is pressed.
 */
public class VerticalMarqueeTextView extends TextView {
    /**
     * Stays true until MeasureRunnable sees at least one line, which keeps ScrollTask in its
     * polling wait.
     */
    boolean layoutPending = true;
    /**
     * Milliseconds ScrollTask sleeps between steps.
     */
    int duration;
    int pixelYOffSet;
    volatile boolean paused;
    boolean held;
    volatile boolean stopRequested;
    int scrollPosition;
    int contentHeight;

    Activity activity;

    public VerticalMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context must be an Activity, since the task posts its steps through runOnUiThread.
        activity = (Activity) context;
        initialize();
    }

    public VerticalMarqueeTextView(Context context) {
        super(context);
        activity = (Activity) context;
        initialize();
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        initialize();
    }

    private void initialize() {
        setDuration(50);
        setPixelYOffSet(1);
        stopRequested = false;
        // Scrolling starts paused, so nothing moves until resume() is called.
        paused = true;
        held = false;
        startScrolling();
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    private void startScrolling() {
        ScrollTask scrollTask = new ScrollTask(this);
        scrollTask.execute();
    }

    public void reset() {
        contentHeight = getLineHeight() * getLineCount();
        // Starting 100 below zero adds 100 steps before the bottom is detected again.
        scrollPosition = -100;
        scrollTo(0, 0);
        // Clears stopRequested and starts another ScrollTask on every call.
        initialize();
    }

    public boolean isAtBottom() {
        DebugLog.log("pixcel count == ", scrollPosition+"");
        DebugLog.log("size == ", contentHeight + "");
        boolean isBottom = false;
        if (contentHeight > 0) {
            // With a contentHeight of 200, a position of 191 gives 201 > 200, so this returns
            // true. A zero height never counts as the bottom.
            if (scrollPosition + 10 > contentHeight) {
                isBottom = true;
                DebugLog.log("isBottom ~~~~~ ", "true");
            } else {
                DebugLog.log("isBottom ~~~~~ ", "false");
            }
        }
        return isBottom;
    }

    public void stop() {
        stopRequested = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isHalted() {
        return paused || held;
    }

    // Note: inverts and stores the duration on each call.
    public int getDuration() {
        // Starting from 50, this returns 51, then 50, then 51, alternating.
        duration = 100 - duration + 1;
        return duration;
    }

    public int getPixelYOffSet() {
        return pixelYOffSet;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPixelCount(int pixelCount) {
        this.scrollPosition += pixelCount;
    }

    public void setPixelYOffSet(int pixelYOffSet) {
        // Values below 1, such as 0 or -5, become 1, so each step moves at least one pixel.
        if (pixelYOffSet < 1) {
            this.pixelYOffSet = 1;
        } else {
            this.pixelYOffSet = pixelYOffSet;
        }
    }
}
