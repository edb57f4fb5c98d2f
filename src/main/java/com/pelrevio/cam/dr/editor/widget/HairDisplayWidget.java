/*
 * A FrameLayout adding only a public container field; the constructor just passes context and
 * attributes on.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HairDisplayWidget extends FrameLayout {
    public ViewGroup container;

    public HairDisplayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
