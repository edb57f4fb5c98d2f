// Stand-in for an internal of the Kuaishou ad SDK (no registry serves it): its logger, writing to logcat.
package com.kwad.sdk.core.e;

import android.util.Log;

public final class b {
    private b() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
