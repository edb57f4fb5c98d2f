/*
 * Converts dp to pixels by display density, plus 0.5 so truncation rounds.
 */
package app.storage;

import app.core.AppContext;

public final class DisplayUtils {
	public static float dpToPx(float dp) {
		return dp * AppContext.getContext().getResources().getDisplayMetrics().density + 0.5f;
	}
}
