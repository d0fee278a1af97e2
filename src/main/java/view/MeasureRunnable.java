/*
 * Measures the laid-out text height on the UI thread and gives it to ScrollTask as the point where
 * scrolling wraps.
 */
package view;

class MeasureRunnable implements Runnable {
    final ScrollTask task;

    MeasureRunnable(ScrollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.view.getLineCount() > 0) {
            task.view.contentHeight = task.view.getLineHeight() * task.view.getLineCount();
            task.scrollLimit = task.view.contentHeight;
            task.view.layoutPending = false;
        }
    }
}
