/*
 * Turns its first child, or the frame itself when it has no children, around the vertical axis.
 * Flipped sets a rotation of -180 degrees, otherwise 0, with no animation.
 */
package app.editor.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A card of the hair display whose main view turns over. */
public class FlipCardView extends FrameLayout {
    public boolean flipped;

    public FlipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
        getMainView().setRotationY(flipped ? -180f : 0f);
    }

    public View getMainView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
