/*
 * Adds equal left and right offsets, converted from dp, around each RecyclerView item.
 */
package app.storage;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration
{
	public int spacing;

	public SpacingDecoration(float space) {
		// For 8 dp at density 2: 8 × 2 + 0.5 = 16.5, truncated to 16 px.
		spacing = (int) DisplayUtils.dpToPx(space);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		outRect.right = outRect.left = this.spacing;
	}
}
