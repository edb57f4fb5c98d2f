/*
 * Counts today's swaps in the video_swap preferences and sends a GPU swap request while the count
 * is under the limit, showing progress and status on the card. A written result opens the result
 * screen and finishes this one. A null or unwritable result shows a retry message, and a card
 * click then reruns with the stored photo and video.
 */
package app.swap;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelrevio.cam.dr.swap.VideoFaceSwapComposeActivity;
import com.pelrevio.cam.dr.swap.VideoFaceSwapResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.gpu.GpuServerRequest;
import app.home.HomeDataLoader;

/**
 * Swaps the photo onto a template video on the GPU server, at most
 * HomeDataLoader.videoFaceSwapGpuLimit times a day. The result opens the result screen; a failure
 * shows a message and the card retries.
 */
public final class SwapPresenter implements GpuServerRequest.Callback, View.OnClickListener {
    public final VideoFaceSwapComposeActivity activity;
    public final CardView cardView;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public Bitmap bitmap;
    public String videoId;
    public boolean isRunning;

    public SwapPresenter(VideoFaceSwapComposeActivity activity, CardView cardView, ProgressBar progressBar, TextView statusText) {
        this.activity = activity;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.statusText = statusText;
        cardView.setOnClickListener(this);
    }

    public void run(Bitmap bitmap, String videoId) {
        this.bitmap = bitmap;
        this.videoId = videoId;
        SharedPreferences prefs = activity.getSharedPreferences("video_swap", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // A stored day other than today counts as 0, so the limit resets with the first call of
        // each day.
        int count = today.equals(prefs.getString("day", "")) ? prefs.getInt("count", 0) : 0;
        // With a limit of 3 and a count of 3, the request is refused and nothing is counted.
        if (count >= HomeDataLoader.instance.videoFaceSwapGpuLimit) {
            progressBar.setVisibility(View.GONE);
            statusText.setText("今日换脸次数已用完，请明天再来");
            return;
        }
        // The swap is counted before the request is sent, so failed swaps still use up the day's
        // allowance.
        prefs.edit().putString("day", today).putInt("count", count + 1).apply();
        // Set before sending so that onResult accepts the answer and a card click cannot start a
        // second request.
        isRunning = true;
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText("正在为您合成视频…");
        new GpuServerRequest("swap", videoId, bitmap, this).send();
    }

    @Override
    public void onResult(byte[] dataOrNull) {
        // The screen was closed meanwhile.
        if (!isRunning) return;
        // Cleared first so that a retry click works even when writing the file fails.
        isRunning = false;
        String path = dataOrNull == null ? "" : SwapResultFile.write(dataOrNull);
        if (TextUtils.isEmpty(path)) {
            progressBar.setVisibility(View.GONE);
            statusText.setText("合成失败，点击重试");
            return;
        }
        VideoFaceSwapResultActivity.start(activity, path);
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        // A click before the first run has no bitmap and is ignored.
        if (!isRunning && bitmap != null) {
            run(bitmap, videoId);
        }
    }
}
