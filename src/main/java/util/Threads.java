/*
 * True when the caller's looper isn't the main looper, including threads with no looper.
 */
package util;

import android.os.Looper;

public final class Threads {
    public static boolean isOffMainThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
