/*
 * Three paywall preview videos, each built from a raw resource id as an android.resource URI of
 * the app package. The private constructor makes these the only instances, and defaultVideo
 * returns VideoItem's current item rather than one of them.
 */
package app.purchase;

import com.pelrevio.cam.dr.R;

import app.model.VideoItem;

/**
 * The bundled preview videos of the paywall.
 */
public final class PreviewVideo extends VideoItem {
    public static final PreviewVideo IN_FASHION = new PreviewVideo(R.raw.preview_in_fashion);
    public static final PreviewVideo FLEETING_TIME = new PreviewVideo(R.raw.preview_fleeting_time);
    public static final PreviewVideo HAIR = new PreviewVideo(R.raw.preview_hair);

    private PreviewVideo(int rawId) {
        super("android.resource://com.pelrevio.cam.dr/" + rawId);
    }

    public static VideoItem defaultVideo() {
        return VideoItem.getCurrent();
    }
}
