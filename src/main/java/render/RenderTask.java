package render;

import android.graphics.Bitmap;

import config.ConfigItem;

/** One render job of the DisplayRenderer; callback is cleared to drop its result. */
public final class RenderTask implements Runnable {
    public final DisplayRenderer renderer;
    public final ConfigItem item;
    /**
     * Not final: clearing it drops the result.
     */
    public DisplayRenderer.Callback callback;
    /**
     * Read by the background thread when the task is rendered.
     */
    public Bitmap source;

    public RenderTask(DisplayRenderer renderer, Bitmap source, ConfigItem item, DisplayRenderer.Callback callback) {
        this.renderer = renderer;
        this.source = source;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only triggers one pass; the renderer takes its task from its own queue.
        renderer.process(this);
    }
}
