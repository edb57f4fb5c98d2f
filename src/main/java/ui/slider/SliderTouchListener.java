/*
 * Sends every touch on the slider to the widget's drag detector.
 */
package ui.slider;

import android.view.MotionEvent;
import android.view.View;

import com.pelrevio.cam.dr.home.widget.BeforeAfterSliderWidget;

public final class SliderTouchListener implements View.OnTouchListener {
    public final BeforeAfterSliderWidget widget;

    public SliderTouchListener(BeforeAfterSliderWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        widget.dragDetector.onTouchEvent(event);
        // Returning true claims every event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
