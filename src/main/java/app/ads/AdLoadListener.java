package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

import privaza.haripathinmarathi.R;

/**
 * Banner listener. onAdLoaded shows the banner and places the container above it.
 * onAdFailedToLoad hides the banner and pins the container to the parent bottom.
 */
class AdLoadListener extends AdListener {
    final AdManager adManager;

    /**
     * One params object per listener. onAdLoaded drops the parent-bottom rule that
     * onAdFailedToLoad adds.
     */
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

    AdLoadListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adManager.bannerView.setVisibility(View.VISIBLE);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Only the ll_divider_bottom container gets the ABOVE adsbar rule. Any other container
        // keeps wrap-content params with no rule.
        switch (adManager.adContainer.getId()) {
            case R.id.ll_divider_bottom:
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.adsbar);
                break;
            default:
                break;
        }

        adManager.adContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        adManager.bannerView.setVisibility(View.GONE);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        adManager.adContainer.setLayoutParams(layoutParams);
    }
}
