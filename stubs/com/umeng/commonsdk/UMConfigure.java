// Stand-in for the Umeng analytics SDK (no registry serves it): records the pre-init call.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static volatile String appKey;
    public static volatile String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
