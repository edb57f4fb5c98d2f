// Stand-in for an internal of the Mintegral ad SDK (no registry serves it): its logger, writing to logcat.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class z_2 {
    private z_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
