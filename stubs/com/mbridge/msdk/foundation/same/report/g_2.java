// Stand-in for an internal of the Mintegral ad SDK (no registry serves it): a report entry built from a string.
package com.mbridge.msdk.foundation.same.report;

public class g_2 {
    public final String value;

    g_2(String value) {
        this.value = value;
    }

    public static class a_2 {
        private final String value;

        public a_2(String value) {
            this.value = value;
        }

        public g_2 a() {
            return new g_2(value);
        }
    }
}
