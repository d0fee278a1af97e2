/*
 * Moves the reading screen on from the auto-scroll thread. It halts the current scroll, loads the
 * next item into the thread's own screen, and enables prev again.
 */
package privaza.haripathinmarathi;

import app.ads.DebugLog;

/**
 * Runs on the UI thread. loadContent starts the next AutoScrollThread, so the chain continues item
 * by item until the last one.
 */
class NextItemRunnable implements Runnable {
    final AutoScrollThread thread;

    NextItemRunnable(AutoScrollThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // Scrolling is halted before loadContent changes the text, so the view is stopped when the
        // next item's scrolling begins.
        thread.screen.descriptionView.stop();
        thread.screen.loadContent();
        DebugLog.log("thread >>", "getView");
        // After moving forward there is always an earlier item, so prev shows its enabled icon.
        thread.screen.setPrevIcon();

        DebugLog.log("thread >>", "setPrev 1");
    }
}
