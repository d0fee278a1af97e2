/*
 * Performs one scroll step on the UI thread for ScrollTask, or freezes the marquee while it is
 * pressed.
 */
package view;

class ScrollStepRunnable implements Runnable {
    final ScrollTask task;

    ScrollStepRunnable(ScrollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A press sets held, which makes ScrollTask's inner stepping loop exit.
        if (task.view.isPressed()) {
            task.view.held = true;
            task.view.scrollPosition = task.view.getScrollY();
        } else {
            // Past the measured height it jumps back to the top instead of moving further.
            if (task.view.getScrollY() >= task.scrollLimit) {
                task.view.scrollTo(0,0);
            } else {
                task.view.scrollBy(0, task.view.pixelYOffSet);
            }
            task.view.invalidate();
        }
    }
}
