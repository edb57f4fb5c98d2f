/*
 * An AppCompatImageView offering only the inflation constructor, with no behaviour added.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EditorImageView extends AppCompatImageView {
    public EditorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
