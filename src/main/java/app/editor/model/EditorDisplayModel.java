/*
 * A mutable holder of the display's flipped state, which is false until set.
 */
package app.editor.model;

public final class EditorDisplayModel {
    public boolean flipped;
}
