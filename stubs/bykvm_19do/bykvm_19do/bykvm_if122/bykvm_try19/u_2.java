// Stand-in for an internal of the GroMore ad SDK (no registry serves it): stack-trace formatting for
// its logs; the stand-in logs nothing and gives "".
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19;

public final class u_2 {
    private u_2() {
    }

    public static String a(StackTraceElement[] trace) {
        return "";
    }

    public static String b(StackTraceElement[] trace) {
        return "";
    }
}
