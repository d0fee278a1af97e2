/*
 * Robolectric tests for the home screen's four buttons. Each test starts the screen from the
 * package's launch intent, so the launcher entry is checked too. They cover opening the index,
 * rating in the store with a toast when offline, the publisher search, and opening a saved
 * bookmark after a fresh start.
 */
package privaza.haripathinmarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;


import app.ads.AppConfig;
import app.ads.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen, started as Android starts the app. Running this class alone is the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ScreenTestCase {

    /**
     * Built from the same intent the launcher would use, so the screen under test is the one the
     * launcher actually opens.
     */
    HomeScreen startHome() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(HomeScreen.class, launcher).setup().get();
    }

    @Test
    public void launcherStartsHomeWithItsFourButtons() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeScreen.class.getName(), launcher.getComponent().getClassName());

        HomeScreen home = startHome();
        // isShown also needs every ancestor to be visible, not only the button.
        assertTrue(home.haripathButton.isShown());
        assertTrue(home.rateButton.isShown());
        assertTrue(home.bookButton.isShown());
        assertTrue(home.moreAppsButton.isShown());
    }

    @Test
    public void haripathOpensTheIndex() {
        HomeScreen home = startHome();
        home.haripathButton.performClick();

        assertEquals(IndexScreen.class.getName(), nextStarted(home).getComponent().getClassName());
        // The shared title is set for the screens opened next, and home finishes itself.
        assertEquals("Haripath", AppConfig.title);
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOnlineAndToastsOffline() {
        HomeScreen home = startHome();
        home.rateButton.performClick();
        Intent intent = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Online, rate opens a market Uri that carries the package name as its id.
        assertEquals("market://details?id=privaza.haripathinmarathi", intent.getDataString());

        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isOnline is false, so nothing starts and the no_internet toast
        // shows. nextStarted is null because the first intent was already taken off the queue.
        shadowOf(manager).setActiveNetworkInfo(null);
        home.rateButton.performClick();
        assertNull(nextStarted(home));
        assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensThePublisherSearch() {
        HomeScreen home = startHome();
        home.moreAppsButton.performClick();
        assertEquals("market://search?q=pub:Example+Publisher", nextStarted(home).getDataString());
    }

    @Test
    public void bookmarkAfterAFreshStartOpensTheBookmarkedItem() {
        // A fresh process: nothing but the saved bookmark tells which category is meant.
        AppConfig.title = "";
        // With the shared title and image cleared, the reading screen has to get them from the
        // saved category 2 alone.
        AppConfig.imageName = "";
        Context context = RuntimeEnvironment.getApplication();
        PrefUtils.putInt(context, "bookmark", 2);
        PrefUtils.putInt(context, "bookmark_cat", 2);

        HomeScreen home = startHome();
        home.bookButton.performClick();
        // The intent home started is used to build a new DescScreen, as the system would.
        DescScreen desc = startDesc(nextStarted(home));

        // Position 2 of category 2 is its third item, hence "Abhang 3" with the title "Abhang".
        assertEquals(2, desc.position);
        assertEquals("Abhang", desc.titleView.getText().toString());
        assertTrue(desc.descriptionView.getText().toString().startsWith("Abhang 3"));
        assertNotNull(desc.titleImage.getDrawable());
    }

    @Test
    public void bookmarkWithoutOneToasts() {
        // No bookmark keys are saved in this test, so no screen starts and the no_bookmark toast
        // shows.
        HomeScreen home = startHome();
        home.bookButton.performClick();
        assertNull(nextStarted(home));
        assertEquals(home.getString(R.string.no_bookmark), ShadowToast.getTextOfLatestToast());
    }
}
