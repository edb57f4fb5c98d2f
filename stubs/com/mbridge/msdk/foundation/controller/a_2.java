// Stand-in for an internal of the Mintegral ad SDK (no registry serves it): its controller; no app id is set.
package com.mbridge.msdk.foundation.controller;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 f() {
        return INSTANCE;
    }

    /** The app id: "" as none is set. */
    public String k() {
        return "";
    }
}
