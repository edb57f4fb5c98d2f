package render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.ArrayDeque;
import java.util.Queue;

import app.core.AppContext;
import config.ConfigItem;

/**
 * Serial background renderer of on-device effects: the item's downloaded asset is drawn over the
 * source picture (with no asset the source comes back as is). Only the latest request is
 * rendered and delivered; earlier ones still queued are skipped.
 */
public final class DisplayRenderer {
    /**
     * Up to 8 decoded assets, keyed by file path; LruCache counts entries by default.
     */
    public final LruCache<String, Bitmap> cache = new LruCache<>(8);
    public final Object lock = new Object();
    public final Queue<RenderTask> queue = new ArrayDeque<>();
    /** The latest request: the only one whose result is delivered. */
    public RenderTask pending;
    /** The task being rendered. */
    public RenderTask task;
    public final ImageView display;

    public interface Callback {
        /** The rendered picture, or null when rendering failed. */
        void onRendered(Bitmap result);
    }

    public DisplayRenderer(ImageView display) {
        this.display = display;
    }

    /** Shows a bitmap on the display. */
    public void setBitmap(Bitmap bitmap) {
        AppContext.runOnMainThread(() -> display.setImageBitmap(bitmap));
    }

    public void render(Bitmap source, ConfigItem item, Callback callback) {
        RenderTask newTask = new RenderTask(this, source, item, callback);
        synchronized (lock) {
            // Each request replaces pending, so any older task still queued is dropped when
            // polled.
            pending = newTask;
            queue.add(newTask);
        }
        // Every request posts its own run, and each run polls one queued task, so runs and queue
        // entries pair up.
        AppContext.postOnBackground(newTask);
    }

    /** Runs on the background thread, one task at a time. */
    void process(RenderTask posted) {
        RenderTask current;
        synchronized (lock) {
            // Takes the oldest queued task, not necessarily the posted one.
            current = queue.poll();
            // A stale task is dropped with no rendering and no callback.
            if (current == null || current != pending) {
                return;
            }
            task = current;
        }
        Bitmap result = null;
        try {
            // Drawing runs outside the lock, so new requests can queue meanwhile.
            result = draw(current.source, current.item);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        Bitmap rendered = result;
        synchronized (lock) {
            task = null;
        }
        AppContext.runOnMainThread(() -> {
            Callback callback = current.callback;
            // A cleared callback drops the result.
            if (callback != null) {
                callback.onRendered(rendered);
            }
        });
    }

    private Bitmap draw(Bitmap source, ConfigItem item) {
        Bitmap asset = null;
        if (item.needsDownload()) {
            String path = item.getFilePath();
            asset = cache.get(path);
            if (asset == null) {
                asset = BitmapFactory.decodeFile(path);
                if (asset != null) {
                    cache.put(path, asset);
                }
            }
        }
        if (asset == null) {
            // No asset: the source itself comes back, not a copy.
            return source;
        }
        // A mutable copy, so the source picture stays untouched.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The asset is stretched over the whole picture, with filtering.
        canvas.drawBitmap(asset, null, new Rect(0, 0, result.getWidth(), result.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
