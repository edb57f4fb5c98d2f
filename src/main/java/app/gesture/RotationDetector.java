/*
 * Measures, on each event, the angle of the line from pointer 0 to pointer 1 and reports its
 * change since the previous event to the listener, which reads it with getRotationDelta. Fewer
 * than two pointers, a pointer going up, up or cancel all stop tracking. The next two-pointer
 * event then only sets the base angle.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;

/** Reports the turn of the line between the first two pointers, counter-clockwise in degrees. */
public final class RotationDetector {
    public final Context context;
    public final OnRotationListener listener;
    private float lastAngle;
    private float rotationDelta;
    private boolean tracking;

    public interface OnRotationListener {
        boolean onRotate(RotationDetector detector);
    }

    public RotationDetector(Context context, OnRotationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public float getRotationDelta() {
        return rotationDelta;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracking = false;
            return false;
        }
        // atan2 gives -180 to 180 degrees. Because screen y points down, the angle grows as the
        // line turns clockwise on screen.
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        boolean handled = false;
        if (tracking && action == MotionEvent.ACTION_MOVE) {
            float delta = lastAngle - angle;
            // Keep the step within -180..180 when the angle wraps around.
            if (delta > 180f) {
                // Example: going from 170 to -170 degrees gives a raw step of 340, which is
                // corrected to -20.
                delta -= 360f;
            } else if (delta < -180f) {
                delta += 360f;
            }
            // The value is kept until the next reported step, so getRotationDelta still returns
            // the last step after tracking stops.
            rotationDelta = delta;
            handled = listener.onRotate(this);
        }
        lastAngle = angle;
        tracking = true;
        return handled;
    }
}
