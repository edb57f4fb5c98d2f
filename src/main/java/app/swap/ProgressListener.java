package app.swap;

import com.pelrevio.cam.dr.swap.SplashSwapComposeActivity;

/**
 * End of the splash swap's timed progress: there is no composed video, so the paywall shows the
 * bundled demo.
 */
public final class ProgressListener {
    public final SplashSwapComposeActivity activity;

    public ProgressListener(SplashSwapComposeActivity activity) {
        this.activity = activity;
    }

    public void onProgressEnd() {
        // An empty path tells the activity there is no composed video.
        activity.onExportResult("");
    }
}
