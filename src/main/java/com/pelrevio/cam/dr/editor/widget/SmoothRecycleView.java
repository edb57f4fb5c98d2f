/*
 * Horizontal RecyclerView that keeps its own LinearLayoutManager. When scrollToCenter is set,
 * smoothScrollToPosition uses a scroller that centres the target instead of the default fit.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** Horizontal list whose smooth scroll can bring the target to the centre. */
public class SmoothRecycleView extends RecyclerView {
    public boolean scrollToCenter;
    public LinearLayoutManager layoutManager;

    public SmoothRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // Off by default, giving the standard scroll.
        if (!scrollToCenter) {
            super.smoothScrollToPosition(position);
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Difference of the centres: with the list box at 0–1000 and the view at 100–300,
                // 500 − 200 = 300, which moves the view's centre to 500.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
