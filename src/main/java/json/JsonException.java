package json;

/**
 * Thrown by a JsonReader on malformed or unexpected input.
 */
public class JsonException extends Exception {
    /**
     * Checked exception, so every reader call must catch or declare it.
     */
    public JsonException(String message) {
        super(message);
    }
}
