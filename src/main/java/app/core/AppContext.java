/*
 * Holds process-wide state: the Application, handlers for the main thread and a background thread,
 * and a list of live activities ordered oldest to newest. The lookup methods walk that list. The
 * post methods wrap each task in SafeRunnable, so an exception thrown by the task is printed
 * instead of propagating to the handler's thread. The handler fields must be assigned before any
 * post method is called.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.pelrevio.cam.dr.home.HomeActivity;

import java.util.LinkedList;

public final class AppContext {
	public static Application application;
	public static HandlerThread workerThread;
	public static Handler mainHandler;
	public static Handler backgroundHandler;
	public static LinkedList<Activity> activityStack = new LinkedList<>();

	public static Context getContext() {
		return application;
	}

	/**
	 * Scans from the oldest activity, so with two matching instances the older one is returned.
	 * Returns null when none match.
	 */
	public static <T extends Activity> T getActivity(Class<? extends Activity> cls) {
		for (Activity activity : activityStack) {
			if (cls.isInstance(activity)) {
				return (T) activity;
			}
		}
		return null;
	}

	public static Activity getTopActivity() {
		try {
			// getLast throws NoSuchElementException on an empty list; it is caught here, so an
			// empty stack yields null.
			return activityStack.getLast();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void finishActivitiesAbove(Class<? extends Activity> cls) {
		int size = activityStack.size();
		// Walks from the newest activity down, finishing each until it reaches an instance of cls
		// or a HomeActivity, and that one stays open. For example, with stack [Home, A, B, C] and
		// cls A, C and then B are finished. If neither is found, every activity is finished.
		while (--size >= 0) {
			Activity activity = activityStack.get(size);
			if (cls.isInstance(activity)) {
				break;
			} else if (activity instanceof HomeActivity) {
				break;
			} else {
				activity.finish();
			}
		}
	}

	public static void runOnMainThread(Runnable runnable) {
		// On the main thread the task runs inline at once; from any other thread it is queued on
		// mainHandler.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			try {
				runnable.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mainHandler.post(new SafeRunnable(runnable));
		}
	}

	public static void postOnBackground(Runnable runnable) {
		backgroundHandler.post(new SafeRunnable(runnable));
	}

	public static void postDelayedOnMain(Runnable runnable, long delayMillis) {
		mainHandler.postDelayed(new SafeRunnable(runnable), delayMillis);
	}

	public static void postDelayedOnBackground(Runnable runnable, long delayMillis) {
		backgroundHandler.postDelayed(new SafeRunnable(runnable), delayMillis);
	}

	public static final class SafeRunnable implements Runnable {
		public Runnable runnable;

		public SafeRunnable(Runnable runnable) {
			this.runnable = runnable;
		}

		@Override
		public final void run() {
			try {
				runnable.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
