/*
 * Bridges the ad SDK's close callback to AdManager, which keeps the pending screen's state.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial listener. onAdClosed runs when the interstitial closes and opens the screen that
 * showInterstitial stored.
 */
class InterstitialListener extends AdListener {
    final AdManager adManager;

    InterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The base listener's handling runs first, and the stored screen starts only after the ad
        // has gone.
        adManager.startPendingActivity();
    }
}
