/*
 * Runs android.media.FaceDetector on a bitmap and returns what it finds as a list. It draws the
 * input onto a private copy, runs detection on that copy and recycles the copy before returning.
 * The input bitmap is never modified. Lazy hands out one shared instance.
 */
package face;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds faces on the device with the platform detector. It works on an RGB_565 copy of even width,
 * which is what android.media.FaceDetector accepts.
 */
public final class FaceDetector {
    /**
     * Shared holder, so callers reach the single detector through lazyInstance.get() instead of
     * constructing their own.
     */
    public static final Lazy lazyInstance = new Lazy();

    public List<android.media.FaceDetector.Face> detectFaces(Bitmap bitmap, int maxFaces) {
        List<android.media.FaceDetector.Face> result = new ArrayList<>();
        // Null or degenerate input returns an empty list. A width of 1 would become 0 after the
        // even-width mask below.
        if (bitmap == null || bitmap.getWidth() < 2 || bitmap.getHeight() < 1) return result;
        // Clearing the lowest bit rounds the width down to an even number. For example, 641
        // becomes 640, which drops the rightmost column.
        int width = bitmap.getWidth() & ~1;
        Bitmap copy = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.RGB_565);
        new Canvas(copy).drawBitmap(bitmap, 0, 0, null);
        // The array holds at most maxFaces entries. findFaces fills it from index 0 and returns
        // how many it filled, so only the first found entries are copied out.
        android.media.FaceDetector.Face[] faces = new android.media.FaceDetector.Face[maxFaces];
        int found = new android.media.FaceDetector(width, copy.getHeight(), maxFaces).findFaces(copy, faces);
        for (int i = 0; i < found; i++) {
            result.add(faces[i]);
        }
        copy.recycle();
        return result;
    }

    public static final class Lazy {
        private FaceDetector instance;

        /**
         * Synchronized so that concurrent first calls still create only one instance.
         */
        public synchronized FaceDetector get() {
            if (instance == null) instance = new FaceDetector();
            return instance;
        }
    }
}
