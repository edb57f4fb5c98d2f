/*
 * Adds fixed spacing around every grid cell of the home tabs, identical for each item whatever its
 * position.
 */
package com.pelrevio.cam.dr.home.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.DisplayUtils;

public final class TabSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 8dp is added on the left and right of every item, so two neighbouring cells sit 16dp
        // apart. The bottom gets 16dp.
        int dimensionPixelSize = (int) DisplayUtils.dpToPx(8f);
        outRect.left = dimensionPixelSize;
        outRect.right = dimensionPixelSize;
        outRect.bottom = dimensionPixelSize * 2;
    }
}
