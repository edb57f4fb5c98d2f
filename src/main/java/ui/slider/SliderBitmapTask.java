/*
 * Loads the left and right slider images with their matrices on whatever thread runs this task. It
 * then posts a SliderUpdateTask to apply them on the main thread.
 */
package ui.slider;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Pair;

import app.core.AppContext;
import com.pelrevio.cam.dr.home.widget.BeforeAfterSliderWidget;

public final class SliderBitmapTask implements Runnable {
    public final int leftIndex;
    public final int rightIndex;
    public final BeforeAfterSliderWidget widget;

    public SliderBitmapTask(BeforeAfterSliderWidget widget, int left, int right) {
        this.widget = widget;
        this.leftIndex = left;
        this.rightIndex = right;
    }

    @Override
    public final void run() {
        Pair<Bitmap, Matrix> left = widget.loadImageWithMatrix(leftIndex);
        Pair<Bitmap, Matrix> right = widget.loadImageWithMatrix(rightIndex);
        // Views are only touched on the main thread, so the loaded pair is handed over there.
        AppContext.runOnMainThread(new SliderUpdateTask(widget, left, right));
    }
}
