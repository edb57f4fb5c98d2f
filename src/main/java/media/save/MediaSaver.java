/*
 * Saves media into the gallery through MediaStore. save(path) copies a file into Movies as MP4 on
 * AppContext's background thread. open creates the gallery entry and returns its output stream.
 * notifyResult and notifyError post the outcome to the callback on the main thread. A save ends in
 * onResult, or in onError when an exception was caught. Subclasses reuse open and the notify
 * helpers for other media types.
 */
package media.save;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.AppContext;

/**
 * Copies a file into the gallery (MediaStore) off the main thread; the result reaches the callback
 * on the main thread.
 */
public class MediaSaver {
    public final Activity activity;
    public final SaveCallback callback;
    public String videoPath;

    public MediaSaver(Activity activity, SaveCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Saves the video at path into Movies. */
    public void save(final String path) {
        AppContext.postOnBackground(new Runnable() {
            @Override
            public void run() {
                // A missing source file throws here, before any gallery entry is made, and is
                // reported through onError.
                try (InputStream in = new FileInputStream(path)) {
                    OutputStream out = open(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "mp4", "video/mp4", Environment.DIRECTORY_MOVIES);
                    // A null stream means the insert was refused. That is reported as a false
                    // result, not an error.
                    boolean ok = out != null;
                    if (ok) {
                        // The gallery stream is closed before the result is posted.
                        try (OutputStream o = out) {
                            byte[] buffer = new byte[8192];
                            int n;
                            // Copies in 8 KB chunks. With a non-empty buffer, read returns at
                            // least 1 until the end of the stream, where it returns -1.
                            while ((n = in.read(buffer)) > 0) {
                                o.write(buffer, 0, n);
                            }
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

    /** A new gallery entry of the collection, open for writing; null when none could be made. */
    public final OutputStream open(Uri collection, String extension, String mimeType, String directory) throws IOException {
        ContentValues values = new ContentValues();
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // ask for the same display name.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + "." + extension);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // RELATIVE_PATH exists only from API 29, so on older versions the directory argument is
        // not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
        }
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        Uri uri = resolver.insert(collection, values);
        // Null when the resolver refuses the insert. openOutputStream can still throw, and save
        // reports that as an error.
        return uri == null ? null : resolver.openOutputStream(uri);
    }

    public final void notifyResult(final boolean ok) {
        AppContext.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(ok);
            }
        });
    }

    public final void notifyError() {
        AppContext.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }

    public interface SaveCallback {
        void onResult(boolean ok);

        void onError();
    }
}
