// Stand-in for string and config helpers of the Alipay device-security SDK (no registry serves it),
// named by com.alipay.apmobilesecuritysdk.f.a_2. Configs are read from system properties.
package common;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /** The config named name (a system property), or null. */
    public static String readConfig(String name) {
        return System.getProperty(name);
    }
}
