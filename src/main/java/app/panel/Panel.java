/*
 * Base panel holding an untyped data object and a refresh hook that does nothing.
 */
package app.panel;

public class Panel {
    public Object data;

    public interface Callback {
    }

    public void refresh() {
    }
}
