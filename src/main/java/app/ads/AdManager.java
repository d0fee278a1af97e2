package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import privaza.haripathinmarathi.R;

/**
 *
 * Ad manager using Google Mobile Ads.
 *
 */
public class AdManager {

    // Initialize required objects
    Activity activity;
    AdView bannerView;
    View adContainer;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Set by showInterstitial in both branches and read later by startPendingActivity; null until
     * showInterstitial has been called.
     */
    Intent pendingIntent = null;

    /**
     * Intiates Ad managers, reference of base activity, adview, adcontainer.
     */
    public AdManager(Activity activity, AdView bannerView, View adContainer) {
        this.activity = activity;
        this.bannerView = bannerView;
        this.adContainer = adContainer;
    }

    /**
     * To load interstitial.
     */
    public void loadInterstitial() {
        // loadBanner builds the same request, so whichever runs last owns the field. The reload and
        // preload calls load it again.
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.adsId_interstitial));
        interstitialAd.loadAd(adRequest);

        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialListener(this));
    }

    /**
     * To show interstitial, or open the given activity when none is ready.
     *
     * @param intent Intent to be started.
     */
    public void showInterstitial(Intent intent) {
        this.pendingIntent = intent;
        // loadInterstitial must run first, because interstitialAd is null until then.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // With nothing to show, the target opens at once and this activity finishes, so back
            // does not return here.
            activity.startActivity(pendingIntent);
            activity.finish();
        }
    }

    /**
     * Load banner ad view.
     */
    public void loadBanner() {
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();

        bannerView.loadAd(new AdRequest.Builder().build());
        bannerView.setAdListener(new AdLoadListener(this));
        // Hidden until AdLoadListener.onAdLoaded() makes it visible. onAdFailedToLoad hides it
        // again.
        bannerView.setVisibility(View.GONE);
    }

    /**
     * To open the pending activity.
     */
    public void startPendingActivity() {
        activity.startActivity(pendingIntent);
    }

    /**
     * To resume banner.
     */
    public void resumeBanner() {
        // Offline, every banner lifecycle call is skipped.
        if (AppUtils.isOnline(activity))
            bannerView.resume();
    }

    /**
     * To pause banner.
     */
    public void pauseBanner() {
        if (AppUtils.isOnline(activity))
            bannerView.pause();
    }

    /**
     * To destroy banner.
     */
    public void destroyBanner() {
        if (AppUtils.isOnline(activity))
            bannerView.destroy();
    }


    /**
     * To reload interstitial.
     */
    public void reloadInterstitial() {
        // Same call as preloadInterstitial. DescScreen uses this one from onResume and the other
        // from onPause.
        if (AppUtils.isOnline(activity))
            interstitialAd.loadAd(adRequest);
    }

    /**
     * To preload interstitial.
     */
    public void preloadInterstitial() {
        if (AppUtils.isOnline(activity))
            interstitialAd.loadAd(adRequest);
    }

    /**
     * To release interstitial callback.
     */
    public void clearInterstitialCallback() {
        // Offline, the callback is left in place.
        if (AppUtils.isOnline(activity))
            interstitialAd.setAdListener(null);
    }

    /**
     * To release interstitial callback.
     */
    public void releaseInterstitialCallback() {
        // Unlike clearInterstitialCallback, this runs whether or not the device is online.
        interstitialAd.setAdListener(null);
    }
}
