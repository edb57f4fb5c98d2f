package gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Tracks a one-finger drag: on each move, offset holds the distance moved since the previous event
 * and the listener is told.
 */
public final class DragDetector {
    public final DragListener listener;
    /** Drag offset of the last move, in pixels. */
    public final PointF offset = new PointF();
    private float lastX;
    private float lastY;

    public DragDetector(DragListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            // DOWN must return true, or the view receives none of the MOVE events that follow.
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the previous event, not from DOWN: a move from x 100
                // to 104 gives 4.
                offset.set(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                return listener.onDrag(this);
            // UP and other actions are not consumed, and the last position is left as it was.
            default:
                return false;
        }
    }

    public abstract static class DragListener {
        public abstract boolean onDrag(DragDetector detector);
    }
}
