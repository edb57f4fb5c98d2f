/*
 * A mutable holder of one editor item for the display; item stays null until it is set.
 */
package app.editor.model;

import app.editor.item.EditorItem;

public final class DisplayModel {
    public EditorItem item;
}
