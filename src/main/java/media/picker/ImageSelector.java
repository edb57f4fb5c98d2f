/*
 * Gets one image from AlbumActivity or from a camera capture and delivers it to the callback as a
 * bitmap. Both result launchers are registered in the constructor. Their results both go through
 * deliver, which decodes on a background thread and posts the bitmap, or null, to the callback on
 * the main thread. decode reads the image twice: first for its bounds to choose a power-of-two
 * sample size, then for the pixels, and it scales down at the end only if the image is still too
 * large.
 */
package media.picker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.pelrevio.cam.dr.album.AlbumActivity;

import java.io.InputStream;

import app.core.AppContext;

/**
 * Picks one photo through AlbumActivity (or the camera) and hands it on decoded, at most 1080 px
 * on its longer side. Must be created while the activity is being created.
 */
public class ImageSelector {
    public static final int MAX_SIZE = 1080;

    public final AppCompatActivity activity;
    public final ImageCallback callback;
    /**
     * Target of a camera capture. It must be set before takePictureLauncher is launched, because a
     * successful capture reports this field rather than a returned value.
     */
    public Uri photoUri;
    public final ActivityResultLauncher<Intent> albumLauncher;
    public final ActivityResultLauncher<Uri> takePictureLauncher;

    public ImageSelector(AppCompatActivity activity, ImageCallback callback) {
        this.activity = activity;
        this.callback = callback;
        albumLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent data = result.getData();
                        // A cancelled result or a missing intent delivers null, so the callback
                        // still fires once.
                        deliver(result.getResultCode() == Activity.RESULT_OK && data != null ? data.getData() : null);
                    }
                });
        takePictureLauncher = activity.registerForActivityResult(new ActivityResultContracts.TakePicture(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean ok) {
                        // TakePicture only reports whether it succeeded. A false or null result
                        // delivers null, and success delivers photoUri.
                        onPictureTaken(Boolean.TRUE.equals(ok) ? photoUri : null);
                    }
                });
    }

    public void launch() {
        albumLauncher.launch(new Intent(activity, AlbumActivity.class));
    }

    /**
     * Hook between the camera result and deliver. TakePictureCallback subclasses override it.
     */
    public void onPictureTaken(Uri uri) {
        deliver(uri);
    }

    /** Decodes off the main thread; the bitmap, or null for nothing picked, arrives on the main thread. */
    public final void deliver(final Uri uri) {
        // Null skips the thread hop, so in this case the callback runs on the caller's thread.
        if (uri == null) {
            callback.onImageSelected(null);
            return;
        }
        AppContext.postOnBackground(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(uri);
                AppContext.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onImageSelected(bitmap);
                    }
                });
            }
        });
    }

    public static Bitmap decode(Uri uri) {
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass reads the dimensions without allocating pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // The sample doubles while one more halving would still leave the longer side at or
            // above MAX_SIZE. For example, 4000 px gives 4000/2 = 2000 ≥ 1080, so the sample
            // becomes 2; then 4000/4 = 1000 < 1080, so the loop stops and the decode is about 2000
            // px. If the bounds are unreadable they are negative, and the sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIZE) {
                sample *= 2;
            }
            // Fresh options turn inJustDecodeBounds off for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // A stream that cannot be decoded yields null, and deliver passes that on as nothing
            // picked.
            if (bitmap == null) return null;
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer <= MAX_SIZE) return bitmap;
            // The remaining size is scaled exactly. For example, a 2000×1500 decode gives a scale
            // of 0.54, producing 1080×810.
            float scale = MAX_SIZE / (float) longer;
            return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        } catch (Exception e) {
            // Any I/O or decode failure is reported to the callback as null.
            e.printStackTrace();
            return null;
        }
    }

    public interface ImageCallback {
        void onImageSelected(Bitmap bitmap);
    }
}
