/*
 * Robolectric tests for the ad wiring around IndexScreen. They cover the banner container's layout
 * after a failed load and after a load, an interstitial holding back a screen until it closes, and
 * the reading screen's lifecycle with no active network. The banner test waits for the SDK's own
 * timeout, while the other tests build AdManager and its listeners directly around the index
 * screen's views.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import privaza.haripathinmarathi.DescScreen;
import privaza.haripathinmarathi.HomeScreen;
import privaza.haripathinmarathi.IndexScreen;
import privaza.haripathinmarathi.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Reads one RelativeLayout rule from the container's params. 0 means the rule is unset;
     * RelativeLayout.TRUE or an anchor view id means it is set.
     */
    static int ruleOf(View container, int verb) {
        return ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRule(verb);
    }

    /**
     * With no network here, the ad SDK reports the banner's load as failed once its request times
     * out, on the main looper's clock.
     */
    static void idleUntilTheLoadFails(View container) throws InterruptedException {
        // Stops once the container is pinned to the parent's bottom, or after 300 rounds, which is
        // about 300 seconds of looper time. Each round advances the main looper clock by one
        // second, and the 20 ms real sleep gives the SDK's other threads time to post their work.
        for (int second = 0; second < 300 && ruleOf(container, RelativeLayout.ALIGN_PARENT_BOTTOM) == 0; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
    }

    @Test
    public void bannerIsHiddenAfterAFailedLoadAndShownAfterALoad() throws InterruptedException {
        IndexScreen index = Robolectric.buildActivity(IndexScreen.class).setup().get();
        AdView banner = (AdView) index.findViewById(R.id.adsbar);
        View container = index.findViewById(R.id.ll_divider_bottom);
        idleUntilTheLoadFails(container);
        assertEquals(View.GONE, banner.getVisibility());
        // With no banner, the container sits at the bottom of the parent rather than above the ad.
        assertEquals(RelativeLayout.TRUE, ruleOf(container, RelativeLayout.ALIGN_PARENT_BOTTOM));

        // The loaded callback is called directly because no ad can load here. The following idle
        // runs whatever the callback posted.
        new AdLoadListener(new AdManager(index, banner, container)).onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // After a load, the container is laid out ABOVE the banner, so the rule's value is the
        // banner's id.
        assertEquals(R.id.adsbar, ruleOf(container, RelativeLayout.ABOVE));
    }

    @Test
    public void closingTheInterstitialOpensThePendingScreen() {
        IndexScreen index = Robolectric.buildActivity(IndexScreen.class).setup().get();
        AdManager adManager = new AdManager(index, (AdView) index.findViewById(R.id.adsbar),
                index.findViewById(R.id.ll_divider_bottom));
        adManager.loadInterstitial();
        Intent intent = new Intent(index, HomeScreen.class);
        adManager.showInterstitial(intent);
        // showInterstitial starts the intent at once here, and the shadow takes it off the queue
        // of started activities.
        assertSame(intent, shadowOf(index).getNextStartedActivity());

        new InterstitialListener(adManager).onAdClosed();
        // Because the first check took the intent off the queue, this check proves that onAdClosed
        // started the same intent a second time.
        assertSame(intent, shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void readingScreenLifecycleRunsOffline() {
        // The static AppConfig fields carry what the index would pass, so DescScreen's onCreate
        // loads category 1 at position 0.
        AppConfig.categoryId = 1;
        AppConfig.bookmarkPosition = 0;
        AppConfig.imageName = "cat_one";
        ActivityController<DescScreen> controller = Robolectric.buildActivity(DescScreen.class).setup();
        ConnectivityManager manager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed after creation, so the pause, resume and back steps all run while
        // isOnline returns false.
        shadowOf(manager).setActiveNetworkInfo(null);

        controller.pause().resume();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // The intent read here is the one onBackPressed started, which was still queued after
        // destroy.
        assertEquals(IndexScreen.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
