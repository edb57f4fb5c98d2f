/*
 * Keeps AppContext.activityStack in creation order by appending each created activity and removing
 * each destroyed one, so the last entry is the newest live activity.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storage.ActivityCallbacksAdapter;

public final class ActivityTracker extends ActivityCallbacksAdapter {
	@Override
	public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
		// Removing before adding keeps any activity object in the list at most once.
		AppContext.activityStack.remove(activity);
		AppContext.activityStack.add(activity);
	}

	@Override
	public final void onActivityDestroyed(@NonNull Activity activity) {
		AppContext.activityStack.remove(activity);
	}
}
