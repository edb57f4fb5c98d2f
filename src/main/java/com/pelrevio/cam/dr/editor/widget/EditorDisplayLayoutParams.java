package com.pelrevio.cam.dr.editor.widget;

import android.widget.FrameLayout;

/** Layout params of a display layer, carrying its model. */
public class EditorDisplayLayoutParams extends FrameLayout.LayoutParams {
    /**
     * The model travels with the layer's params, so it stays with that view.
     */
    public Object model;

    public EditorDisplayLayoutParams(int width, int height) {
        super(width, height);
    }
}
