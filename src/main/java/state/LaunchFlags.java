package state;

/**
 * Start-up flags, set once per process by TimeSpaceCamApp.attachBaseContext.
 */
public final class LaunchFlags {
    /** True on the first launch after install. */
    public static boolean firstStart;
    /** Raised at most once per 24 h: the guide and paywall may be shown on this launch. */
    public static boolean guideEnabled;
    /**
     * Set with the other flags at start-up.
     */
    public static long installTime;
}
