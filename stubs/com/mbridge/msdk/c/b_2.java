// Stand-in for an internal of the Mintegral ad SDK (no registry serves it): hands out per-app configs.
package com.mbridge.msdk.c;

public class b_2 {
    /** The config of the app with this id (always an empty one). */
    public a_2 b(String appId) {
        return new a_2();
    }
}
