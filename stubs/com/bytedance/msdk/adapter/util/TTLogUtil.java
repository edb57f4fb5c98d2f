// Stand-in for the GroMore ad SDK (no registry serves it): its log-tag helper.
package com.bytedance.msdk.adapter.util;

public final class TTLogUtil {
    private TTLogUtil() {
    }

    /** Returns the tag as given. */
    public static String getTagSecondLevel(String tag) {
        return tag;
    }
}
