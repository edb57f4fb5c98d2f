/*
 * Confirm dialog whose left button uses DismissAndLogAction.DISMISS and whose right button
 * dismisses it and passes the held bitmap to the activity's startSwap.
 */
package dialog;

import android.graphics.Bitmap;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.DialogConfirmBinding;
import com.pelrevio.cam.dr.swap.VideoFaceSwapDetailActivity;

import app.dialog.BaseConfirmDialog;
import app.dialog.DismissAndLogAction;

/**
 * Asks whether to swap with the picked photo; confirming starts the swap.
 */
public final class FaceSwapConfirmDialog extends BaseConfirmDialog {
    public final VideoFaceSwapDetailActivity listener;
    public final Bitmap bitmap;

    /**
     * The activity is passed both as the dialog's context and as the listener whose startSwap gets
     * the bitmap.
     */
    public FaceSwapConfirmDialog(VideoFaceSwapDetailActivity context, VideoFaceSwapDetailActivity listener, Bitmap bitmap) {
        super(context);
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void setupView(DialogConfirmBinding binding) {
        binding.messageText.setText(R.string.face_swap_confirm);
        setLeftButton(R.string.face_swap_confirm_left, DismissAndLogAction.DISMISS);
        setRightButton(R.string.face_swap_confirm_right, new ConfirmListener() {
            @Override
            public void onConfirm(BaseConfirmDialog dialog) {
                // Dismissed before startSwap, so the dialog is already closing when the swap
                // begins.
                dialog.dismiss();
                listener.startSwap(bitmap);
            }
        });
    }
}
