/*
 * Drag handler for a before/after slider. It moves the divider by changing the left image's
 * constraint percent width.
 */
package ui.slider;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrevio.cam.dr.databinding.WidgetBeforeAfterSlider1Binding;
import com.pelrevio.cam.dr.home.widget.BeforeAfterSliderWidget;

import gesture.DragDetector;

public final class SliderDragListener extends DragDetector.DragListener {
    public final WidgetBeforeAfterSlider1Binding binding;
    public final BeforeAfterSliderWidget widget;

    public SliderDragListener(BeforeAfterSliderWidget widget, WidgetBeforeAfterSlider1Binding binding) {
        this.widget = widget;
        this.binding = binding;
    }

    @Override
    public final boolean onDrag(DragDetector detector) {
        // Shift the divider by the horizontal drag, as a fraction of the widget width, kept within [0, 1].
        float dragFraction = detector.offset.x / widget.getWidth();
        ViewGroup.LayoutParams layoutParams = binding.leftImage.getLayoutParams();
        ConstraintLayout.LayoutParams leftImageParams = (ConstraintLayout.LayoutParams) layoutParams;
        // For example, a width of 1000 px and a drag of 100 px give 0.1. A current 0.95 becomes
        // 1.05, which is clamped to 1.0.
        float percent = Math.min(Math.max(0.0F, leftImageParams.matchConstraintPercentWidth + dragFraction), 1.0F);
        leftImageParams.matchConstraintPercentWidth = percent;
        // Setting the params again makes the layout pick up the new percent.
        binding.leftImage.setLayoutParams(layoutParams);
        return false;
    }
}
