package display;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelrevio.cam.dr.editor.EditorActivity;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.AppContext;
import app.gpu.GpuServerRequest;
import app.home.HomeDataLoader;
import app.storage.PrefsStore;
import config.ConfigItem;
import face.FaceDetector;

/**
 * Computes an effect for the display. GPU items (model type 2 "old", 5 "hair") need a face on the
 * picture and a free request of the day, then go to the GPU server; the others are rendered on
 * the device. The result or the failure goes back to the view.
 */
public final class DisplayHandler {
    /**
     * Model types of the two GPU effects; every other type is rendered on the device.
     */
    public static final int TYPE_OLD = 2;
    public static final int TYPE_HAIR = 5;

    public final EditorActivity activity;
    public final EditorDisplayView view;

    public DisplayHandler(EditorActivity activity, EditorDisplayView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Returns at once; the outcome arrives later through onEffectResult or onEffectFailed on the
     * view.
     */
    public void apply(Bitmap source, ConfigItem item) {
        if (item.type == TYPE_OLD || item.type == TYPE_HAIR) {
            AppContext.postOnBackground(() -> {
                // Face detection runs off the main thread because it copies and scans the whole
                // bitmap; one face is enough to pass.
                boolean hasFace = !FaceDetector.lazyInstance.get().detectFaces(source, 1).isEmpty();
                AppContext.runOnMainThread(() -> {
                    // The face check comes first, so a picture without a face never uses up a
                    // request of the day.
                    if (!hasFace) {
                        view.onEffectFailed(EditorDisplayView.FaceResult.NO_FACE);
                    } else if (!takeGpuRequest()) {
                        view.onEffectFailed(EditorDisplayView.FaceResult.OverLimit);
                    } else {
                        new GpuServerRequest("effect", item.id, source, data -> {
                            // Null data and bytes that do not decode both end as null and are
                            // reported as Failed.
                            Bitmap result = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                            deliver(item, result);
                        }).send();
                    }
                });
            });
        } else {
            view.renderer.render(source, item, result -> deliver(item, result));
        }
    }

    private void deliver(ConfigItem item, Bitmap result) {
        if (result == null) {
            view.onEffectFailed(EditorDisplayView.FaceResult.Failed);
        } else {
            view.onEffectResult(item, result);
        }
    }

    /** Counts one GPU request of today; false once today's count reached the limit. */
    private static boolean takeGpuRequest() {
        PrefsStore store = new PrefsStore("gpu_request_limit");
        // The date in the key restarts the count each day. Locale.US keeps the digits ASCII. Both
        // GPU types share this "old_" key and its limit.
        String key = "old_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        int count = store.getInt(key, 0);
        if (count >= HomeDataLoader.instance.oldGpuLimit) {
            return false;
        }
        // Counted before the request is sent, so a request that later fails still counts.
        store.commitValue(key, count + 1);
        return true;
    }
}
