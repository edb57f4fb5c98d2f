/*
 * Routes a picked image to the editor after purchase and lock checks. The ImageSelector calls
 * onImageSelected, which stores the bitmap in EditorState. It then shows a purchase prompt, opens
 * EditGateDialog for a locked list item, or runs onEditReady and starts EditorActivity.
 * openEditorIfReady can repeat that last step later for a premium user, unless busy is set.
 */
package app.home;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrevio.cam.dr.editor.EditorActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import ad.config.AdItem;
import app.core.AppContext;
import app.user.PurchaseStatus;
import app.purchase.PurchaseSession;
import media.picker.ImageSelector;
import config.ConfigItem;
import popup.PurchaseDialog;
import app.state.EditorState;

public class EditGate implements ImageSelector.ImageCallback {
    public ImageSelector guard;
    public PurchaseSession source;
    /**
     * EditGateDialog sets this while a rewarded-ad dialog is open, so openEditorIfReady does not
     * start the editor over it; the next non-null image clears it.
     */
    public boolean busy;

    @Override
    public final void onImageSelected(Bitmap bmp) {
        // Stored before the null check, so a cancelled pick clears any earlier bitmap and
        // openEditorIfReady then does nothing.
        EditorState.sourceBitmap = bmp;
        if (bmp == null) return;
        busy = false;

        Activity activity = AppContext.getTopActivity();
        AdItem item = EditorState.selectedItem;
        if (source == PurchaseSession.HomeGuard && !PurchaseStatus.INSTANCE.isPremium()) {
            new PurchaseDialog(activity) {
                @Override public final void onConfirm() {
                    PurchaseActivity.start(activity, EditGate.this.source);
                }
            }.show();
        } else {
            if (source == PurchaseSession.LIST && item != null) {
                ConfigItem adapter = item.adapter;
                if (adapter != null && adapter.isLocked()) {
                    new EditGateDialog(this, activity, item, activity).show();
                    return;
                }
            }

            onEditReady();
            EditorActivity.start(activity);
        }
    }

    public final void openEditorIfReady() {
        if (busy) return;
        if (EditorState.sourceBitmap != null && PurchaseStatus.INSTANCE.isPremium()) {
            onEditReady();
            EditorActivity.start(AppContext.getTopActivity());
        }
    }

    public EditGate(AppCompatActivity activity, PurchaseSession source) {
        this.source = source;
        guard = new ImageSelector(activity, this);
    }

    public void onEditReady() { }
}
