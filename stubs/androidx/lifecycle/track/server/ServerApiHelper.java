// Stand-in for the tracking SDK under androidx.lifecycle.track (not AndroidX; no registry serves it):
// prepares a request body; the stand-in sends the JSON as it is.
package androidx.lifecycle.track.server;

public final class ServerApiHelper {
    private ServerApiHelper() {
    }

    public static String bodyData(String json) {
        return json;
    }
}
