package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.a_2;

import privaza.haripathinmarathi.R;

/**
 * Banner listener. a() shows the banner and places the container above it. a(int) hides the banner
 * and pins the container to the parent bottom.
 */
class AdLoadListener extends a_2 {
    final AdManager adManager;

    /**
     * One params object per listener. a() drops the parent-bottom rule that a(int) adds.
     */
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

    AdLoadListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void a() {
        super.a();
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
    public void a(int i) {
        super.a(i);
        adManager.bannerView.setVisibility(View.GONE);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        adManager.adContainer.setLayoutParams(layoutParams);
    }
}
