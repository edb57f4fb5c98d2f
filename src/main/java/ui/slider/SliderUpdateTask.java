/*
 * Applies two loaded bitmaps, each with its matrix, to the slider's left and right images. It must
 * run on the main thread, where SliderBitmapTask posts it.
 */
package ui.slider;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Pair;

import com.pelrevio.cam.dr.home.widget.BeforeAfterSliderWidget;

public final class SliderUpdateTask implements Runnable {
    public final Pair<Bitmap, Matrix> leftPair;
    public final Pair<Bitmap, Matrix> rightPair;
    public final BeforeAfterSliderWidget widget;

    public SliderUpdateTask(BeforeAfterSliderWidget widget, Pair<Bitmap, Matrix> left, Pair<Bitmap, Matrix> right) {
        this.widget = widget;
        this.leftPair = left;
        this.rightPair = right;
    }

    @Override
    public final void run() {
        // Each view gets its bitmap and then its matrix.
        widget.binding.leftImage.setImageBitmap(leftPair.first);
        widget.binding.leftImage.setImageMatrix(leftPair.second);
        widget.binding.rightImage.setImageBitmap(rightPair.first);
        widget.binding.rightImage.setImageMatrix(rightPair.second);
    }
}
