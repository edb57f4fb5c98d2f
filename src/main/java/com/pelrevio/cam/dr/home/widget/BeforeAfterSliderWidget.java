package com.pelrevio.cam.dr.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrevio.cam.dr.databinding.WidgetBeforeAfterSlider1Binding;

import app.core.AppContext;
import gesture.DragDetector;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ui.slider.SliderBitmapTask;
import ui.slider.SliderDragListener;
import ui.slider.SliderTouchListener;

/**
 * Before/after comparison: two images over each other, the left one cut at a divider that follows
 * the finger.
 */
public class BeforeAfterSliderWidget extends ConstraintLayout {
    public WidgetBeforeAfterSlider1Binding binding;
    public DragDetector dragDetector;
    /** Image URLs: 0 left, 1 right. */
    public final String[] urls = new String[2];

    public BeforeAfterSliderWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetBeforeAfterSlider1Binding.inflate(LayoutInflater.from(context), this, true);
        dragDetector = new DragDetector(new SliderDragListener(this, binding));
        setOnTouchListener(new SliderTouchListener(this));
    }

    /** Loads the two images in the background and shows them once both are in. */
    public void setImages(String left, String right) {
        urls[0] = left;
        urls[1] = right;
        // Runs off the main thread because loadImageWithMatrix blocks on the network.
        AppContext.postOnBackground(new SliderBitmapTask(this, 0, 1));
    }

    /**
     * Downloads image index (blocking) and returns it with a centre-crop matrix for this widget's
     * size; the bitmap is null when it cannot be had.
     */
    public Pair<Bitmap, Matrix> loadImageWithMatrix(int index) {
        Bitmap bitmap = null;
        Matrix matrix = new Matrix();
        String url = urls[index];
        if (url != null && !url.isEmpty()) {
            // The response is closed by try-with-resources, even when decoding throws.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                }
            } catch (Exception e) {
                // Any network or decode failure leaves bitmap null, and the caller gets an
                // identity matrix.
                e.printStackTrace();
            }
        }
        // A missing or zero-sized bitmap keeps the identity matrix.
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            // Before layout the widget has no size, so width falls back to the screen width and
            // height to that width, giving a square box.
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = getHeight() > 0 ? getHeight() : width;
            // The larger ratio makes the image cover the box, and the overflow is split evenly
            // between both sides. For example, a 1000x500 bitmap in a 500x500 box gives scale
            // max(0.5, 1.0) = 1.0 and x shift (500 - 1000) / 2 = -250.
            float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        }
        return new Pair<>(bitmap, matrix);
    }
}
