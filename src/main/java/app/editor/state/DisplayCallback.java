/*
 * A callback that applies a model of any type to the editor display through a ModelCallback.
 */
package app.editor.state;

import com.pelrevio.cam.dr.editor.widget.EditorDisplayView;

public interface DisplayCallback {
    void applyModel(Object model, EditorDisplayView.ModelCallback callback);
}
