package enums;

public final class EnumIndices {
    /** The ordinals 1..n of a decompiled enum, in order. */
    public static int[] values(int n) {
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            result[i] = i + 1;
        }
        return result;
    }
}
