package app.util;

public final class StringUtil {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        // trim() drops every char up to space, so tabs and newlines alone also count as blank.
        return text == null || text.trim().isEmpty();
    }
}
