package com.pelrevio.cam.dr.editor.widget;

import android.graphics.Bitmap;

/** A view whose current picture can be taken as a bitmap. */
public interface BitmapProvider {
    /**
     * May return null when no bitmap is available.
     */
    Bitmap toBitmap();
}
