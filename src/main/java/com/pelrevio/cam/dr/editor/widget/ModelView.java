/*
 * setModel only assigns the public model field, so either route sets the same value and the last
 * write wins.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the model of a display layer. */
public class ModelView extends FrameLayout {
    public Object model;

    public ModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModel(Object model) {
        this.model = model;
    }
}
