// Stand-in for the Umeng analytics SDK (no registry serves it): its log helper.
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    /** Returns the url as given. */
    public static String makeUrl(String url) {
        return url;
    }
}
