package app.util;

public final class StatusMapper {
    /** Download status 1..4 to the editor's switch code 0..3. */
    public static int toCode(int status) {
        // Status 3 gives code 2. Input outside 1..4 is not checked, so 0 gives -1.
        return status - 1;
    }
}
