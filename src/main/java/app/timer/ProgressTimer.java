/*
 * Each run call advances step by one and reposts itself every ms/steps milliseconds until step
 * reaches steps. start must be called first, because it resets step and sets isRunning.
 */
package app.timer;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.AppContext;
import app.swap.ProgressListener;

/**
 * Moves a progress bar from 0 to 100 in steps on the main thread and shows "N%" beside it. At the
 * end the listener is told, unless isRunning was cleared meanwhile.
 */
public class ProgressTimer implements Runnable {
    public final long interval;
    public final int steps;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final ProgressListener listener;
    public int step;
    public boolean isRunning;

    public ProgressTimer(long ms, int steps, ProgressBar progressBar, TextView progressText, ProgressListener listener) {
        // Integer division: 60000 ms over 99 steps gives 606 ms per step, so the whole run takes
        // slightly less than ms.
        this.interval = ms / steps;
        this.steps = steps;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.listener = listener;
    }

    public static ProgressTimer create(long ms, int steps, ProgressBar progressBar, TextView progressText, ProgressListener listener) {
        return new ProgressTimer(ms, steps, progressBar, progressText, listener);
    }

    public void start() {
        isRunning = true;
        step = 0;
        setProgress(0);
        AppContext.postDelayedOnMain(this, interval);
    }

    @Override
    public void run() {
        if (!isRunning) return;
        step++;
        // Percent of steps done; for example, step 33 of 99 gives 3300/99 = 33.
        setProgress(step * 100 / steps);
        if (step < steps) {
            AppContext.postDelayedOnMain(this, interval);
        } else {
            onEnd();
        }
    }

    public void setProgress(int percent) {
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
    }

    public void onEnd() {
        // isRunning is still true after the last step, so the listener fires unless the timer was
        // stopped meanwhile.
        if (isRunning && listener != null) {
            listener.onProgressEnd();
        }
    }
}
