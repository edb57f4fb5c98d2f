/*
 * Drives a content progress bar from a value animator: on each frame it stores the animated int as
 * the bar's progress and then either redraws the bar or runs its adapter.
 */
package app.ui2;

import android.animation.ValueAnimator;

import app.core.AppContext;
import app.editor.ProgressAdapter;

import com.pelrevio.cam.dr.editor.widget.ContentItemProgressBar;

import java.util.Objects;

public final class ProgressAnimatorListener
    implements ValueAnimator.AnimatorUpdateListener {

    public final ContentItemProgressBar progressBar;

    public ProgressAnimatorListener(ContentItemProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ContentItemProgressBar bar = this.progressBar;
        Objects.requireNonNull(bar);
        // The animator must produce Integer values, as ValueAnimator.ofInt does; any other type
        // throws ClassCastException.
        bar.progress = (Integer) animator.getAnimatedValue();
        ProgressAdapter adapter = bar.adapter;
        // Without an adapter the bar redraws itself; otherwise the adapter is run on the main thread
        if (adapter == null) {
            bar.postInvalidateOnAnimation();
        } else {
            AppContext.runOnMainThread(adapter);
        }

    }
}
