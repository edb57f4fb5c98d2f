/*
 * Tracks the mean position of the pointers across touch events and calls the listener, with
 * focusDelta set, on each move. A step is reported only when the pointer count matches the
 * previous event. When a finger is added or lifted, the base point moves to the new mean without a
 * jump being reported. Up and cancel clear the state.
 */
package app.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/** Reports how far the focus (mean of the pointers) moved since the previous move event. */
public final class MoveDetector {
    public final Context context;
    public final OnMoveListener listener;
    public final PointF focusDelta = new PointF();
    private final PointF lastFocus = new PointF();
    private int lastPointerCount;

    public interface OnMoveListener {
        boolean onMove(MoveDetector detector);
    }

    public MoveDetector(Context context, OnMoveListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A pointer going up is left out of the focus, as ScaleGestureDetector does.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        // Setting lastPointerCount to 0 means the first move of the next gesture cannot match. It
        // only sets the base point.
        if (count == 0 || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastPointerCount = 0;
            return false;
        }
        float x = sumX / count;
        float y = sumY / count;
        boolean handled = false;
        // Example: two fingers at (0,0) and (10,0) give a focus of (5,0); if both move 4 px right,
        // the focus is (9,0) and focusDelta is (4,0). When one of three fingers lifts, that event
        // already counts 2 pointers, so the next two-finger move continues from the right base.
        if (action == MotionEvent.ACTION_MOVE && count == lastPointerCount) {
            focusDelta.set(x - lastFocus.x, y - lastFocus.y);
            handled = listener.onMove(this);
        }
        lastFocus.set(x, y);
        lastPointerCount = count;
        return handled;
    }
}
