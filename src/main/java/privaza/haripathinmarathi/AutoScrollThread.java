/*
 * Background thread that checks DescScreen's description view once a second until the view reports
 * it is at the bottom. It then either moves to the next item or signals the last one, posting the
 * work to the UI thread.
 */
package privaza.haripathinmarathi;

import app.ads.DebugLog;

class AutoScrollThread extends Thread {
    final DescScreen screen;

    AutoScrollThread(DescScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        try {
            DebugLog.log("thread >>", "start");
            // Wait until the text has scrolled to the bottom
            while (true) {

                if (!screen.descriptionView.isAtBottom()) {
                    // An interrupt during sleep throws InterruptedException, which the catch
                    // prints, and the thread ends; loadContent interrupts the previous thread this
                    // way.
                    sleep(1000);
                } else {
                    break;
                }

            }
            if (screen.descriptionView.isAtBottom()) {
                DebugLog.log("thread >>", "1234234");
                if (screen.position + 1 < screen.itemIds.size()) {
                    DebugLog.log("thread >>", "123");
                    // position is advanced here, off the UI thread, before the runnable is posted.
                    screen.position++;

                    DebugLog.log("thread >>", "vsl++");
                    screen.runOnUiThread(new NextItemRunnable(this));

                } else {
                    screen.runOnUiThread(new LastItemRunnable(screen));
                }

                DebugLog.log("thread >>", "perform click()");
                super.interrupt();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
