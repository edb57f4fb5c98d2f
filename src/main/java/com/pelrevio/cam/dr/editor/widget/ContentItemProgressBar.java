/*
 * Draws a download progress overlay for a content item. A mask drawable is revealed as a pie wedge
 * that grows with progress, and each change is animated over 200 ms. setProgress keeps at most one
 * target waiting while an animation runs and starts it when the current one ends.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelrevio.cam.dr.R;
import app.ui2.ProgressAnimatorListener;

public class ContentItemProgressBar extends View {

    public Paint paint;
    public RectF arcBounds;
    public Drawable drawable;
    public ValueAnimator animator;
    public int progress;
    public int pendingProgress = -1;
    public static final int INITIAL_VALUE = 0;

    public ContentAdapter adapter;

    public ContentItemProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Bounds and drawable are set up on the first draw, once the view has its size. arcBounds
        // reaches half the width past each edge so the wedge covers the corners: width and height
        // 100 give bounds from -50,-50 to 150,150.
        if (arcBounds == null) {
            int padding = getWidth() / 2;
            float left = -padding;
            float top = -padding;
            float right = getWidth() + padding;
            float bottom = getHeight() + padding;
            arcBounds = new RectF(left, top, right, bottom);

            drawable = getResources().getDrawable(R.drawable.content_item_progress_mask, getContext().getTheme());
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }

        // At 100 or more, the mask is drawn whole. Below 100, it is drawn in its own layer and
        // DST_OUT erases the part not yet reached. For example, progress 25 gives a 90 degree
        // sweep, so 270 degrees are erased counterclockwise from -135, leaving the wedge from -135
        // to -45.
        if (progress >= 100) {
            drawable.draw(canvas);
        } else {
            int layerId = canvas.saveLayer(arcBounds, null, Canvas.ALL_SAVE_FLAG);
            drawable.draw(canvas);

            float sweepAngle = progress * 3.6f;
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            canvas.drawArc(arcBounds, -135.0f, -(360.0f - sweepAngle), true, paint);
            canvas.restoreToCount(layerId);
        }
    }

    public void setProgress(int targetProgress) {
        // Only one animation runs at a time. A call made during it overwrites pendingProgress, so
        // only the last target is kept.
        if (animator == null) {
            animator = ValueAnimator.ofInt(progress, targetProgress);
            animator.addUpdateListener(new ProgressAnimatorListener(this));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override public final void onAnimationEnd(Animator animation) {
                    // animator is cleared before the pending target is started, so that call
                    // begins a new animation instead of being queued again.
                    animator = null;
                    if (ContentItemProgressBar.this.pendingProgress != -1) {
                        ContentItemProgressBar.this.setProgress(ContentItemProgressBar.this.pendingProgress);
                        ContentItemProgressBar.this.pendingProgress = -1;
                    }
                }
            });
            animator.setDuration(200L);
            animator.start();
        } else {
            pendingProgress = targetProgress;
        }
    }
}
