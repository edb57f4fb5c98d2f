// Stand-in for the GroMore ad SDK (no registry serves it): the error a failed load reports.
package com.bytedance.msdk.api;

public class AdError {
    /** The code of a load that found no ad to fill the slot. */
    public static final int NO_FILL = 1;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message='" + message + "'}";
    }
}
