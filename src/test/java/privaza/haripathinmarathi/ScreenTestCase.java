/*
 * Base class for the screen tests. It records every reading screen a test starts so the teardown
 * can reach it. It also gives helpers that read the next started intent and the resource id an
 * ImageView's drawable came from.
 */
package privaza.haripathinmarathi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.After;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/**
 * Starts the reading screen as the app does, and stops its scrolling threads after each test.
 */
public abstract class ScreenTestCase {
    /**
     * JUnit makes a new instance for each test method, so this list only ever holds the screens of
     * the current test.
     */
    final ArrayList<DescScreen> descScreens = new ArrayList<DescScreen>();

    DescScreen startDesc(Intent intent) {
        DescScreen screen = Robolectric.buildActivity(DescScreen.class, intent).setup().get();
        descScreens.add(screen);
        return screen;
    }

    static Intent nextStarted(Activity activity) {
        // Removes and returns the oldest started intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static int iconOf(ImageView view) {
        // Robolectric records the resource id a drawable was created from, so icons are compared
        // by id rather than by image.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @After
    public void stopScrolling() {
        for (DescScreen screen : descScreens) {
            // The view is halted first, and the interrupt then wakes a thread that is sleeping or
            // waiting.
            screen.descriptionView.stop();
            screen.scrollThread.interrupt();
        }
    }
}
