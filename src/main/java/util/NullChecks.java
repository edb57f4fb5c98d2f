/*
 * Throws NullPointerException, naming the argument, when value is null.
 */
package util;

public final class NullChecks {

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
