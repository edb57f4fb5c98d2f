/*
 * Shows a source picture with an effect result layered over it. applyEffect shows the loading view
 * and hands the source and item to the DisplayHandler. onEffectResult and onEffectFailed end that
 * loading state and report to listener. currentItem and resultBitmap decide what toBitmap returns,
 * and showSource clears currentItem so toBitmap falls back to the source image.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelrevio.cam.dr.databinding.WidgetEditorDisplayBinding;
import com.pelrevio.cam.dr.editor.EditorActivity;

import app.face.FaceModel;
import app.panel.DisplayPanel;
import config.ConfigItem;
import display.DisplayHandler;
import render.DisplayRenderer;

/**
 * The editor's picture: the source, and over it the result of the applied effect. The effect is
 * computed by the DisplayHandler; its outcome reaches the activity through onFaceDetected.
 */
public class EditorDisplayView extends FrameLayout implements DisplayPanel.Display, BitmapProvider {
    public EditorActivity listener;
    public EditorActivity activity;
    public DisplayHandler displayHandler;
    public final WidgetEditorDisplayBinding binding;
    /** The applied item; null while the source is shown. */
    public ConfigItem currentItem;
    public final DisplayRenderer renderer;
    public FaceModel faceModel;
    public Bitmap resultBitmap;

    /**
     * Reasons passed to onEffectFailed and on to the listener.
     */
    public enum FaceResult {
        NO_FACE, OverLimit, Failed
    }

    public interface ModelCallback {
    }

    public interface Listener {
    }

    public EditorDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this view directly, so the layout's views become its children.
        binding = WidgetEditorDisplayBinding.inflate(LayoutInflater.from(context), this, true);
        renderer = new DisplayRenderer(binding.resultImage);
        if (context instanceof EditorActivity) {
            activity = (EditorActivity) context;
        }
    }

    public void applyEffect(Bitmap source, ConfigItem item) {
        binding.loadingView.setVisibility(View.VISIBLE);
        displayHandler.apply(source, item);
    }

    public void onEffectResult(ConfigItem item, Bitmap result) {
        binding.loadingView.setVisibility(View.GONE);
        resultBitmap = result;
        binding.resultImage.setImageBitmap(result);
        binding.resultImage.setVisibility(View.VISIBLE);
        currentItem = item;
        // A success reports the item with a null FaceResult.
        listener.onFaceDetected(item, null);
    }

    public void onEffectFailed(FaceResult result) {
        binding.loadingView.setVisibility(View.GONE);
        // A failure reports a null item and leaves currentItem and the shown result as they were.
        listener.onFaceDetected(null, result);
    }

    /** Shows the source again, with no effect applied. */
    public void showSource() {
        currentItem = null;
        binding.resultImage.setVisibility(View.GONE);
    }

    @Override
    public Bitmap toBitmap() {
        // resultBitmap outlives showSource, so currentItem decides whether it is returned.
        if (currentItem != null && resultBitmap != null) {
            return resultBitmap;
        }
        Drawable drawable = binding.sourceImage.getDrawable();
        // Returns null when the source has no drawable, or one that is not a BitmapDrawable.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
