package app.state;

import android.graphics.Bitmap;

import ad.config.VideoItem;

/**
 * Hand-off between the face-swap screens: the picked photo, the chosen template and the path of
 * the splash swap's result (read by the paywall).
 */
public final class AppState {
    public static Bitmap swapBitmap;
    /**
     * Null or empty makes the paywall fall back to the bundled video.
     */
    public static String resultPath;
    public static VideoItem selectedVideo;
}
