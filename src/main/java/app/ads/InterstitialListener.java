package app.ads;

import com.google.android.gms.ads.a_2;

/**
 * Interstitial listener. b() runs when the interstitial closes and opens the screen that
 * showInterstitial stored.
 */
class InterstitialListener extends a_2 {
    final AdManager adManager;

    InterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void b() {
        super.b();
        adManager.startPendingActivity();
    }
}
