package codec;

/**
 * Decodes a downloaded data file. The servers send plain JSON, so the bytes pass unchanged.
 */
public final class DataDecoder {
    public static byte[] process(boolean cacheEnabled, byte[] raw) {
        // cacheEnabled has no effect, and the same array comes back rather than a copy.
        return raw;
    }
}
