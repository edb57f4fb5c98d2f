package app.template;

import android.graphics.Bitmap;

/** Placement of a picture in a template; -1 marks a value the template does not set. */
public final class TemplateImageModel {
    public float scale = -1f;
    /**
     * Starts at 1, not the -1 marker, so it does not begin as unset.
     */
    public float imageScale = 1f;
    public float rotation = -1f;
    public float translateX = -1f;
    public float translateY = -1f;
    public float templatePixelWidth;
    public float templatePixelHeight;
    public Bitmap bitmap;
}
