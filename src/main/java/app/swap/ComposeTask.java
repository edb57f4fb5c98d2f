package app.swap;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrevio.cam.dr.swap.SplashSwapComposeActivity;

import app.gpu.GpuServerRequest;
import app.timer.ProgressTimer;

/**
 * Composes the splash swap video on the GPU server. The bar creeps towards 99% while the request
 * runs; the saved result, or "" on failure, goes to the activity.
 */
public final class ComposeTask extends ProgressTimer implements GpuServerRequest.Callback {
    public final SplashSwapComposeActivity activity;
    public final TextView subtitleText;

    public ComposeTask(SplashSwapComposeActivity activity, ProgressBar progressBar, TextView titleText, TextView subtitleText) {
        // 60000 ms over 99 steps is one step every 606 ms (integer division). No listener, so the
        // timer's end tells nobody.
        super(60000L, 99, progressBar, titleText, null);
        this.activity = activity;
        this.subtitleText = subtitleText;
    }

    public void run(Bitmap bitmap, String templateId) {
        start();
        new GpuServerRequest("swap", templateId, bitmap, this).send();
    }

    @Override
    public void onResult(byte[] dataOrNull) {
        // The screen was closed meanwhile.
        if (!isRunning) return;
        // Clearing the flag also stops the timer's pending steps.
        isRunning = false;
        String path = dataOrNull == null ? "" : SwapResultFile.write(dataOrNull);
        // Full bar only on success; a failure leaves it where it stopped.
        if (!TextUtils.isEmpty(path)) setProgress(100);
        activity.onExportResult(path);
    }
}
