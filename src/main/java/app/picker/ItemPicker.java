/*
 * Declares only the callback that receives a selected item together with a display-view listener.
 */
package app.picker;

import com.pelrevio.cam.dr.editor.widget.EditorDisplayView;

public final class ItemPicker {
    public interface Callback {
        void onItemSelected(Object item, EditorDisplayView.Listener listener);
    }
}
