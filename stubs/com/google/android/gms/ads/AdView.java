package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view. There is no ad network here: every load reports a
 * failure to the listener, posted on the main looper; resume (a), pause (b) and destroy (c) do
 * nothing.
 */
public class AdView extends View implements Runnable {
    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(this);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Reports the failed load (no fill) to the listener set by then.
     */
    @Override
    public void run() {
        if (listener != null) {
            listener.a(3);
        }
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
