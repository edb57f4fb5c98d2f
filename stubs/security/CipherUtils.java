// Stand-in for the cipher helpers of the Alipay device-security SDK (no registry serves it), named by
// com.alipay.apmobilesecuritysdk.f.a_2: a plain stand-in, values pass through unchanged and external
// storage is never used.
package security;

public final class CipherUtils {
    private CipherUtils() {
    }

    public static String getKey() {
        return "";
    }

    public static String encrypt(String key, String value) {
        return value;
    }

    public static String decrypt(String key, String value) {
        return value;
    }

    public static boolean canUseExternalStorage() {
        return false;
    }
}
