/*
 * Robolectric tests for the reading screen. They cover loading an item at the saved text size,
 * next and prev with the icons and toasts at each end, zoom limits, the bookmark toggle, sharing,
 * and the auto-scroll chain from item to item. Each test sets the static AppConfig fields before
 * starting the activity, because DescScreen reads its category, title, image and position from
 * them. The scroll threads are real threads, so the tests wait by idling the main looper while
 * those threads post work.
 */
package privaza.haripathinmarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;

import app.ads.AppConfig;
import app.ads.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DescScreenTest extends ScreenTestCase {

    @Before
    public void scrollingOff() {
        // AppConfig is static and outlives each test, so auto-scroll is reset to off, and each
        // screen starts without scrolling unless a test turns it on.
        AppConfig.autoScroll = false;
    }

    /**
     * Opens the reading screen as the index does for the second category ("Abhang"), at the given
     * position.
     */
    DescScreen open(int position) {
        // Category 2 has three items in this data, which is why the tests use positions 0 to 2
        // with texts starting "Abhang 1" to "Abhang 3".
        AppConfig.categoryId = 2;
        AppConfig.title = "Abhang";
        AppConfig.imageName = "cat_two";
        AppConfig.bookmarkPosition = position;
        return startDesc(new Intent(RuntimeEnvironment.getApplication(), DescScreen.class));
    }

    static String text(DescScreen screen) {
        return screen.descriptionView.getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs what other threads post to the main looper until the condition holds, for 15 s at most.
     */
    static void idleUntil(DescScreen screen, Condition condition) throws InterruptedException {
        // Runs at most 300 rounds of 50 ms. Each idle runs what the scroll thread has posted so
        // far, and the sleep lets that thread get further.
        for (int i = 0; i < 300 && !condition.holds(screen); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle after the loop, so work posted together with the change the condition saw
        // has also run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    interface Condition {
        boolean holds(DescScreen screen);
    }

    static class PositionIs implements Condition {
        final int position;

        PositionIs(int position) {
            this.position = position;
        }

        @Override
        public boolean holds(DescScreen screen) {
            return screen.position == position;
        }
    }

    static class TextScrolled implements Condition {
        @Override
        public boolean holds(DescScreen screen) {
            // Any vertical offset above zero counts as scrolling having begun.
            return screen.descriptionView.getScrollY() > 0;
        }
    }

    static class ToastIs implements Condition {
        final String text;

        ToastIs(String text) {
            this.text = text;
        }

        @Override
        public boolean holds(DescScreen screen) {
            // Compares with the latest toast only, so a matching toast that a later one replaced
            // does not count.
            return text.equals(toast());
        }
    }

    @Test
    public void showsTheItemAtTheSavedTextSize() {
        // Text size is saved in sp under "textsize". The value 27 lies within the zoom range of 19
        // to 31.
        PrefUtils.putInt(RuntimeEnvironment.getApplication(), "textsize", 27);
        DescScreen screen = open(1);

        assertTrue(text(screen).startsWith("Abhang 2"));
        assertEquals("Abhang", screen.titleView.getText().toString());
        assertEquals(R.drawable.cat_two, iconOf(screen.titleImage));
        // getTextSize reports pixels, so 27 sp is converted with the display metrics before
        // comparing; at a scale of 1 that is 27 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 27, screen.getResources().getDisplayMetrics());
        assertEquals(px, screen.descriptionView.getTextSize(), 0.01f);
    }

    @Test
    public void nextAndPrevWalkTheCategory() throws InterruptedException {
        DescScreen screen = open(0);
        // Kept before the click, because loading the next item puts a new thread in scrollThread.
        Thread firstThread = screen.scrollThread;
        screen.nextButton.performClick();
        // The first item's polling thread ends when the next item is loaded.
        firstThread.join(2000);
        assertFalse(firstThread.isAlive());
        assertTrue(text(screen).startsWith("Abhang 2"));
        screen.nextButton.performClick();
        assertTrue(text(screen).startsWith("Abhang 3"));
        screen.prevButton.performClick();
        assertTrue(text(screen).startsWith("Abhang 2"));
        // After stepping back from the last item, next shows its enabled icon again.
        assertEquals(R.drawable.next, iconOf(screen.nextButton));
    }

    @Test
    public void prevAtTheFirstAndNextAtTheLastStop() {
        DescScreen screen = open(0);
        // At position 0, prev keeps the position, shows the "first" toast and switches prev to its
        // disabled prev0 icon.
        screen.prevButton.performClick();
        assertEquals(0, screen.position);
        assertEquals(screen.getString(R.string.first), toast());
        assertEquals(R.drawable.prev0, iconOf(screen.prevButton));

        screen = open(2);
        // At the last position, next leaves the position and text as they were and shows next0
        // with the "last" toast.
        screen.nextButton.performClick();
        assertEquals(2, screen.position);
        assertTrue(text(screen).startsWith("Abhang 3"));
        assertEquals(screen.getString(R.string.last), toast());
        assertEquals(R.drawable.next0, iconOf(screen.nextButton));
    }

    @Test
    public void zoomStepsByTwoWithin19To31AndIsSaved() {
        DescScreen screen = open(0);
        for (int i = 0; i < 5; i++) {
            // Each click adds 2, and the size ends at the 31 ceiling, which the clamp holds if a
            // click would go past it.
            screen.zoomInButton.performClick();
        }
        assertEquals(31, AppConfig.textSize);
        assertEquals(31, PrefUtils.getInt(screen, "textsize", 0));
        assertEquals(R.drawable.zoomin0, iconOf(screen.zoomInButton));

        // From 31, six clicks of -2 reach 19 (29, 27, 25, 23, 21, 19), so the seventh click shows
        // that the floor holds. Both sizes are also saved under "textsize".
        for (int i = 0; i < 7; i++) {
            screen.zoomOutButton.performClick();
        }
        assertEquals(19, AppConfig.textSize);
        assertEquals(19, PrefUtils.getInt(screen, "textsize", 0));
        assertEquals(R.drawable.zoomout0, iconOf(screen.zoomOutButton));
        // Once the size leaves the top, zoom in gets its normal icon back.
        assertEquals(R.drawable.zoomin, iconOf(screen.zoomInButton));
    }

    @Test
    public void favTogglesTheBookmark() {
        DescScreen screen = open(1);
        // A bookmark is stored as two ints: the position under "bookmark" and the category under
        // "bookmark_cat".
        screen.favButton.performClick();
        assertEquals(1, PrefUtils.getInt(screen, "bookmark", -1));
        assertEquals(2, PrefUtils.getInt(screen, "bookmark_cat", -1));
        assertEquals(screen.getString(R.string.bookmark_done), toast());

        // Reopening the same category and position finds the saved pair, so fav shows fav0. A
        // second click sets both keys to -1 and shows fav1.
        screen = open(1);
        assertEquals(R.drawable.fav0, iconOf(screen.favButton));
        screen.favButton.performClick();
        assertEquals(-1, PrefUtils.getInt(screen, "bookmark", 0));
        assertEquals(-1, PrefUtils.getInt(screen, "bookmark_cat", 0));
        assertEquals(screen.getString(R.string.bookmark_remove), toast());
        assertEquals(R.drawable.fav1, iconOf(screen.favButton));
    }

    @Test
    public void favOnAnotherCategorysPositionIsNotThatBookmark() {
        DescScreen screen = open(1);
        // Same position 1 but category 1, so the category-2 screen opened next does not count it
        // as its bookmark and shows fav1.
        PrefUtils.putInt(screen, "bookmark", 1);
        PrefUtils.putInt(screen, "bookmark_cat", 1);
        screen = open(1);
        assertEquals(R.drawable.fav1, iconOf(screen.favButton));
    }

    @Test
    public void shareSendsTheStoreLink() {
        DescScreen screen = open(0);
        // Share sends the app's store page as plain text through ACTION_SEND, and the shadow
        // records that intent.
        screen.shareButton.performClick();
        Intent intent = nextStarted(screen);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=privaza.haripathinmarathi",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void autoScrollMovesOnToTheNextItemAndKeepsScrolling() throws InterruptedException {
        DescScreen screen = open(0);
        screen.scrollButton.performClick();
        assertEquals("Auto scroll on", toast());
        assertEquals(R.drawable.scroll0, iconOf(screen.scrollButton));
        idleUntil(screen, new TextScrolled());
        assertTrue(screen.descriptionView.getScrollY() > 0);

        // Close to the end of the text, so that the polling thread finds it at the bottom.
        screen.descriptionView.setPixelCount(10000);
        // The wait ends once the polling thread has found the bottom and the posted
        // NextItemRunnable has loaded position 1.
        idleUntil(screen, new PositionIs(1));

        assertEquals(1, screen.position);
        assertTrue(text(screen).startsWith("Abhang 2"));
        // The new item's view is not halted, which shows that scrolling carried on into the next
        // item.
        assertFalse(screen.descriptionView.isHalted());

        // A second click turns auto-scroll off and halts the view.
        screen.scrollButton.performClick();
        assertEquals("Auto scroll off", toast());
        assertEquals(R.drawable.scroll1, iconOf(screen.scrollButton));
        assertTrue(screen.descriptionView.isHalted());
    }

    @Test
    public void autoScrollStillRunsAfterTheScreenIsRecreated() throws InterruptedException {
        // The fields are set directly and the activity is recreated after setup, so scrolling
        // starts on the new instance. It is added to descScreens by hand because startDesc is not
        // used, so the teardown still stops its thread.
        AppConfig.categoryId = 2;
        AppConfig.imageName = "cat_two";
        AppConfig.bookmarkPosition = 0;
        DescScreen screen = Robolectric.buildActivity(DescScreen.class).setup().recreate().get();
        descScreens.add(screen);
        screen.scrollButton.performClick();
        idleUntil(screen, new TextScrolled());
        assertTrue(screen.descriptionView.getScrollY() > 0);
    }

    @Test
    public void autoScrollAtTheEndOfTheLastItemSaysLast() throws InterruptedException {
        // On the last item, reaching the bottom runs LastItemRunnable instead of loading another
        // item, so the position stays 2.
        DescScreen screen = open(2);
        screen.scrollButton.performClick();
        screen.descriptionView.setPixelCount(10000);
        idleUntil(screen, new ToastIs(screen.getString(R.string.last)));

        assertEquals(screen.getString(R.string.last), toast());
        assertEquals(R.drawable.next0, iconOf(screen.nextButton));
        assertEquals(2, screen.position);
    }

    @Test
    public void backStopsScrollingAndOpensTheIndex() {
        DescScreen screen = open(0);
        // Back while scrolling clears AppConfig.autoScroll, opens the index and finishes this
        // screen.
        screen.scrollButton.performClick();
        screen.onBackPressed();

        assertFalse(AppConfig.autoScroll);
        assertEquals(IndexScreen.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
