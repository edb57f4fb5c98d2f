/*
 * A mutable holder of a display object of any type, null until set.
 */
package app.editor.state;

public final class EditorHolder {
    public Object display;
}
