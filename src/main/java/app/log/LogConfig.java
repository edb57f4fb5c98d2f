/*
 * Holds a mutable static log tag, "billing" unless it is reassigned at run time.
 */
package app.log;

public final class LogConfig {
    public static String tag = "billing";
}
