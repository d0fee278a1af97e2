/*
 * Posted from the auto-scroll thread because views and toasts must be changed on the UI thread. It
 * holds the DescScreen whose icon and toast it updates.
 */
package privaza.haripathinmarathi;

import app.ads.AppUtils;

/**
 * Runs on the UI thread when auto-scroll reaches the end of the last item: the disabled next icon
 * and the "last" toast, as the next button shows them.
 */
class LastItemRunnable implements Runnable {
    final DescScreen screen;

    LastItemRunnable(DescScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Next is greyed out before the toast appears, so the icon already matches the message.
        screen.setNextDisabledIcon();
        AppUtils.showToast(screen.getActivityContext(), screen.getResources().getString(R.string.last));
    }
}
