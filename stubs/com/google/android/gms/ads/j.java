package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad. There is no ad network here: every load reports a
 * failure to the listener, posted on the main looper, so none is ever ready and show (c) does
 * nothing.
 */
public class j implements Runnable {
    private a_2 listener;

    public j(Context context) {
    }

    /**
     * Sets the ad unit id.
     */
    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
        a();
    }

    /**
     * Loads again.
     */
    public void a() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    public void a(a_2 listener) {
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

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
