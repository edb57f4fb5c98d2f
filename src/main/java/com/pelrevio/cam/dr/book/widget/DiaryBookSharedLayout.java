package com.pelrevio.cam.dr.book.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelrevio.cam.dr.databinding.LayoutDiaryShareHeaderBinding;

/** The card drawn into a picture when a diary page is saved or shared. */
public class DiaryBookSharedLayout extends FrameLayout {
    public final LayoutDiaryShareHeaderBinding header;

    public interface SharedLayoutCallback {
        /**
         * Receives the card once it has been drawn into a picture.
         */
        void onBitmapReady(Bitmap bitmap);
    }

    public DiaryBookSharedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated and attached in the constructor, so header is ready before the first layout
        // pass.
        header = LayoutDiaryShareHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
