package app.state;

import android.graphics.Bitmap;

import ad.config.AdItem;

/** Hand-off to the editor: the picked photo and the item chosen on the home screen. */
public final class EditorState {
    /**
     * Static, so each value lives until replaced; null until first set.
     */
    public static Bitmap sourceBitmap;
    public static AdItem selectedItem;
}
