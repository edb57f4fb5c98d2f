/*
 * Serves two callback interfaces with one owner object, whose expected class depends on which
 * method is called. onBitmapReady expects a DiaryBookEditorActivity and hands the bitmap to its
 * presenter's save. applyModel expects an EditorHolder: it pushes a display model into the
 * holder's EditorDisplayView, then asks that view's editor activity to apply the model's item.
 */
package app.diary.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.editor.item.EditorItem;
import app.editor.model.DisplayModel;
import app.editor.state.DisplayCallback;
import app.editor.state.EditorHolder;

import com.pelrevio.cam.dr.book.DiaryBookEditorActivity;
import com.pelrevio.cam.dr.book.widget.DiaryBookSharedLayout;
import com.pelrevio.cam.dr.editor.EditorActivity;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayView;

public final class ShareCallback implements DiaryBookSharedLayout.SharedLayoutCallback, DisplayCallback {

    /**
     * Cast separately in each method, so an instance built for one interface fails with
     * ClassCastException if it is called through the other.
     */
    public final Object owner;

    public ShareCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ((DiaryBookEditorActivity) owner).presenter.save(bitmap);
    }

    @Override
    public void applyModel(Object model, EditorDisplayView.ModelCallback callback) {
        EditorHolder holder = (EditorHolder) owner;
        // A null model is accepted and still reaches applyItem, with a null item.
        DisplayModel displayModel = (DisplayModel) model;
        // With no display attached, nothing happens and the callback is not passed on.
        if (holder.display != null) {
            EditorDisplayView displayView = (EditorDisplayView) holder.display;
            EditorItem item;
            EditorActivity activity;
            if (displayModel != null) {
                // The empty and loading views are hidden only when a model arrives; on null they
                // keep their current visibility.
                displayView.binding.emptyView.setVisibility(View.INVISIBLE);
                displayView.binding.loadingView.setVisibility(View.INVISIBLE);
                displayView.binding.displayWidget.setModel(displayModel);
                item = displayModel.item;
                displayView.currentItem = item;
                activity = displayView.activity;
            } else {
                activity = displayView.activity;
                item = null;
            }
            // Both paths end here, so whenever a display exists the callback is passed on exactly
            // once.
            activity.applyItem(item, callback);
        }
    }
}
