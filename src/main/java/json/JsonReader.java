package json;

/**
 * Streaming JSON reader contract used by the shape parsers. peek() answers 1 at BEGIN_ARRAY, 2 at
 * END_ARRAY and 3 or more at any other token.
 */
public abstract class JsonReader {
    /**
     * These match peek()'s answers; any other token gives 3 or more.
     */
    public static final int BEGIN_ARRAY = 1;
    public static final int END_ARRAY = 2;

    public abstract int peek() throws JsonException;

    public abstract void beginArray() throws JsonException;

    public abstract void endArray() throws JsonException;

    public abstract void beginObject() throws JsonException;

    public abstract void endObject() throws JsonException;

    public abstract boolean hasNext() throws JsonException;

    /** Index of the next name in options, or -1 when it is none of them. */
    public abstract int selectName(Options options) throws JsonException;

    public abstract boolean nextBoolean() throws JsonException;

    public abstract double nextDouble() throws JsonException;

    public abstract void skipName() throws JsonException;

    public abstract void skipValue() throws JsonException;

    /** The names a reader may select, in index order. */
    public static final class Options {
        public final String[] names;

        /**
         * Private, so instances come only from of().
         */
        private Options(String[] names) {
            this.names = names;
        }

        public static Options of(String... names) {
            // The copy keeps later changes to the caller's array from altering the names; indexes
            // follow the argument order.
            return new Options(names.clone());
        }
    }
}
