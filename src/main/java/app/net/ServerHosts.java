package app.net;

/**
 * Base URLs of the servers the app calls, read in this one place. The system property "cam.server"
 * (base URL of the local stand-in, stubs/server) points them all at it; unset, the named hosts stay.
 */
public final class ServerHosts {
    public static final String PROPERTY = "cam.server";

    public static String gallery() {
        return host("http://api.photo-service.example/gallery-api", "/gallery-api");
    }

    public static String pay() {
        return host("https://pay.example/", "/");
    }

    public static String verifyTracker() {
        return host("https://verify.tracker.example", "");
    }

    public static String eventTracker() {
        return host("https://event.tracker.example", "");
    }

    /** The GPU face-processing server; POST <gpu>/gpu/effect and <gpu>/gpu/swap. */
    public static String gpu() {
        return host("https://gpu.photo-service.example", "");
    }

    /**
     * The property is read on every call. Unset or empty keeps the named host; otherwise one
     * trailing slash is cut before the path: "<base>/" with "/gallery-api" gives
     * "<base>/gallery-api", and pay() gives "<base>/".
     */
    private static String host(String named, String path) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            return named;
        }
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }
}
