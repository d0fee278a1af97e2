package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.j;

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
    j interstitialAd;
    d_2 adRequest;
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
        // loadBanner builds the same request, so whichever runs last owns the field.
        adRequest = new f()
                .b(d_2.a).b("").a();
        interstitialAd = new j(activity);
        interstitialAd.a(activity.getString(R.string.adsId_interstitial));
        interstitialAd.a(adRequest);

        d_2 adRequest2 = new f().a();

        interstitialAd.a(adRequest2);
        interstitialAd.a(new InterstitialListener(this));
    }

    /**
     * To show interstitial, or open the given activity when none is ready.
     *
     * @param intent Intent to be started.
     */
    public void showInterstitial(Intent intent) {
        this.pendingIntent = intent;
        // loadInterstitial must run first, because interstitialAd is null until then.
        if (interstitialAd.b()) {
            interstitialAd.c();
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
        adRequest = new f()
                .b(d_2.a).b("").a();
        d_2 adRequest2 = new f().a();

        bannerView.a(adRequest2);
        bannerView.setAdListener(new AdLoadListener(this));
        // Hidden until AdLoadListener.a() makes it visible. a(int) hides it again.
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
            bannerView.a();
    }

    /**
     * To pause banner.
     */
    public void pauseBanner() {
        if (AppUtils.isOnline(activity))
            bannerView.b();
    }

    /**
     * To destroy banner.
     */
    public void destroyBanner() {
        if (AppUtils.isOnline(activity))
            bannerView.c();
    }


    /**
     * To reload interstitial.
     */
    public void reloadInterstitial() {
        // Same call as preloadInterstitial. DescScreen uses this one from onResume and the other
        // from onPause.
        if (AppUtils.isOnline(activity))
            interstitialAd.a();
    }

    /**
     * To preload interstitial.
     */
    public void preloadInterstitial() {
        if (AppUtils.isOnline(activity))
            interstitialAd.a();
    }

    /**
     * To release interstitial callback.
     */
    public void clearInterstitialCallback() {
        // Offline, the callback is left in place.
        if (AppUtils.isOnline(activity))
            interstitialAd.a((a_2) null);
    }

    /**
     * To release interstitial callback.
     */
    public void releaseInterstitialCallback() {
        // Unlike clearInterstitialCallback, this runs whether or not the device is online.
        interstitialAd.a((a_2) null);
    }
}
