/*
 * Reserves one pixel below each row and paints a light gray line in that gap, spanning the list
 * width inside its left and right padding.
 */
package settingsui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1-px line under every row.
 */
public final class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public ItemDividerDecoration() {
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts at the child's bottom edge, the first pixel of the reserved offset,
            // so it lies in the gap and does not cover the row's content.
            float y = child.getBottom();
            c.drawRect(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y + 1, paint);
        }
    }
}
