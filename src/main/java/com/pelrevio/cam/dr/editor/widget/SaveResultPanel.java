/*
 * Overlays a full-size FIT_CENTER image of a view's drawing. showFor captures the view and shows
 * the panel, and a tap anywhere hides it again.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Shows what was just saved; a tap hides it. */
public class SaveResultPanel extends FrameLayout {
    public final ImageView imageView;

    public SaveResultPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> setVisibility(View.GONE));
    }

    /** Draws content into the panel's image and shows the panel. */
    public void showFor(View content) {
        // A view with zero width or height is not drawn; the panel still appears, with whatever
        // image it held before.
        if (content.getWidth() > 0 && content.getHeight() > 0) {
            // ARGB_8888 keeps transparent parts of the content.
            Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            content.draw(new Canvas(bitmap));
            imageView.setImageBitmap(bitmap);
        }
        setVisibility(View.VISIBLE);
    }
}
