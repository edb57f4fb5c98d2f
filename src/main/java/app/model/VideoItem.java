package app.model;

import android.text.TextUtils;

import com.pelrevio.cam.dr.R;

import app.state.AppState;

/**
 * A local video the paywall plays.
 */
public class VideoItem {
    public String path;

    public VideoItem(String path) {
        this.path = path;
    }

    /** The splash face-swap result when there is one, else the bundled swap video. */
    public static VideoItem getCurrent() {
        String result = AppState.resultPath;
        return new VideoItem(TextUtils.isEmpty(result)
                ? "android.resource://com.pelrevio.cam.dr/" + R.raw.swap_video : result);
    }
}
