/*
 * Lets one object serve four callback interfaces, with owner cast to a different type in each. The
 * agreement confirm path expects an Activity, the confirm dialog path a
 * VideoFaceSwapComposeActivity, the filter path a FilterPanel and the item path a DisplayPanel. A
 * handler built around one owner must only be registered for the callback matching that owner's
 * type.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import analytics.EventTracker;
import app.face.FaceModel;
import app.model.EditItem;
import app.model.Layer;
import app.model.LayerTypes;
import app.panel.DisplayPanel;
import app.panel.FilterPanel;
import app.panel.Panel;
import app.picker.ItemPicker;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayView;
import com.pelrevio.cam.dr.swap.VideoFaceSwapComposeActivity;

import java.util.Iterator;

public final class DialogActionHandler implements BaseAgreementDialog.DialogCallback,
        Panel.Callback,
        ItemPicker.Callback,
        BaseConfirmDialog.ConfirmListener {

    public final Object owner;

    @Override
    public void onConfirm(BaseAgreementDialog dlg) {
        // The dialog is dismissed before the activity finishes, so it is closed before its host
        // activity goes away.
        Activity activity = (Activity) owner;
        dlg.dismiss();
        activity.finish();
    }

    @Override
    public void onConfirm(BaseConfirmDialog dlg) {
        VideoFaceSwapComposeActivity activity = (VideoFaceSwapComposeActivity) owner;
        dlg.dismiss();
        activity.finish();
    }

    /**
     * A null model skips the layer updates but still refreshes the panel. A non-null model is
     * applied to every FilterLayer in the item, not just the first.
     */
    public void onFilterChanged(EventTracker model) {
        Panel panel = (FilterPanel) owner;
        EditItem item = (EditItem) panel.data;
        if (model != null) {
            Iterator<Layer> iterator = item.layers.iterator();
            while (iterator.hasNext()) {
                Layer layer = iterator.next();
                if (layer instanceof LayerTypes.FilterLayer) {
                    ((LayerTypes.FilterLayer) layer).setFilterIntensity(model);
                }
            }
        }
        panel.refresh();
    }

    @Override
    public void onItemSelected(Object object, EditorDisplayView.Listener listener) {
        DisplayPanel displayPanel = (DisplayPanel) this.owner;
        EditItem item = (EditItem) object;
        DisplayPanel.Display displayView = displayPanel.display;
        // With no display attached, nothing happens, and onFaceDetected and the listener are not
        // reached.
        if (displayView != null) {
            EditorDisplayView dv = (EditorDisplayView) displayView;
            FaceModel faceModel = null;
            // A null item leaves the views as they are, keeps dv.faceModel unchanged, and still
            // reports a null face model to the activity.
            if (item != null) {
                dv.binding.modelView.setVisibility(View.VISIBLE);
                dv.binding.placeholderView.setVisibility(View.INVISIBLE);
                dv.binding.emptyView.setVisibility(View.INVISIBLE);
                dv.binding.modelView.setModel(item);
                dv.faceModel = faceModel = item.faceModel;
            }
            dv.activity.onFaceDetected(faceModel, listener);
        }
    }

    public DialogActionHandler(Object owner) {
        this.owner = owner;
    }
}
