/*
 * Writes a bitmap into the gallery's Pictures collection as a PNG, off the main thread. It reuses
 * MediaSaver's open for the entry and its notify helpers for the outcome.
 */
package media.save;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

import app.core.AppContext;

/**
 * Saves a picture into the gallery as PNG (Pictures).
 */
public final class BitmapSaver extends MediaSaver {
    public BitmapSaver(Activity activity, SaveCallback callback) {
        super(activity, callback);
    }

    public void save(final Bitmap bitmap) {
        AppContext.postOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean ok = false;
                    // A null bitmap reports a false result, not an error.
                    if (bitmap != null) {
                        // Try-with-resources accepts a null stream and simply skips closing it. A
                        // non-null stream is closed before the result is posted.
                        try (OutputStream out = open(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "png", "image/png", Environment.DIRECTORY_PICTURES)) {
                            // A missing entry or a failed compress both give false. Quality 100
                            // has no effect on PNG, which is lossless.
                            ok = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }
                    notifyResult(ok);
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyError();
                }
            }
        });
    }
}
