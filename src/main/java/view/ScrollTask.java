/*
 * Drives the marquee from a background thread. It polls until the text height is measured, then
 * repeatedly sleeps, advances a position counter and posts a scroll step to the UI thread. All
 * coordination goes through fields on the view, which this thread and the UI thread both read and
 * write.
 */
package view;

import android.os.AsyncTask;

class ScrollTask extends AsyncTask<Void, Void, Void> {
    final VerticalMarqueeTextView view;
    int scrollLimit;

    ScrollTask(VerticalMarqueeTextView view) {
        super();
        this.view = view;
    }

    /**
     * The measurement is posted rather than awaited, so the returned flag may lag one poll behind.
     */
    private boolean isLayoutPending() {
        view.activity.runOnUiThread(new MeasureRunnable(this));
        return view.layoutPending;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // Wait until the text has been laid out and its height is known
        while (isLayoutPending()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        while (!view.stopRequested) {
            // Clears held once the press ends, so stepping resumes only while not paused.
            if (!view.isPressed() && view.held && !view.paused) {
                view.held = false;
            }

            // Stepping stops once the position reaches contentHeight + 10, or when held, paused or
            // stopped. The outer loop keeps spinning until stop().
            while (!view.held && !view.stopRequested && !view.paused && view.scrollPosition < view.contentHeight + 10) {
                try {
                    Thread.sleep(view.duration);
                    view.scrollPosition++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                view.activity.runOnUiThread(new ScrollStepRunnable(this));
            }
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
