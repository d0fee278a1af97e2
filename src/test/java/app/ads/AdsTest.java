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

import privaza.haripathinmarathi.DescScreen;
import privaza.haripathinmarathi.HomeScreen;
import privaza.haripathinmarathi.IndexScreen;
import privaza.haripathinmarathi.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static int ruleOf(View container, int verb) {
        return ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRule(verb);
    }

    @Test
    public void bannerIsHiddenAfterAFailedLoadAndShownAfterALoad() {
        IndexScreen index = Robolectric.buildActivity(IndexScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdView banner = (AdView) index.findViewById(R.id.adsbar);
        View container = index.findViewById(R.id.ll_divider_bottom);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(RelativeLayout.TRUE, ruleOf(container, RelativeLayout.ALIGN_PARENT_BOTTOM));

        new AdLoadListener(new AdManager(index, banner, container)).a();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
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
        assertSame(intent, shadowOf(index).getNextStartedActivity());

        new InterstitialListener(adManager).b();
        assertSame(intent, shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void readingScreenLifecycleRunsOffline() {
        AppConfig.categoryId = 1;
        AppConfig.bookmarkPosition = 0;
        AppConfig.imageName = "cat_one";
        ActivityController<DescScreen> controller = Robolectric.buildActivity(DescScreen.class).setup();
        ConnectivityManager manager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);

        controller.pause().resume();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(IndexScreen.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
