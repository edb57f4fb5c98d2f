package enums;

public final class EnumIndices {
    /** The ordinals 1..n of an enum, in order. */
    public static int[] values(int n) {
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            // Ordinals start at 1: values(3) is {1, 2, 3}, and values(0) is empty.
            result[i] = i + 1;
        }
        return result;
    }
}
