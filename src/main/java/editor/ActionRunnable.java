/*
 * Dispatches on kind to one of five actions, casting target and argument to the types that action
 * expects, so each creator must pair kind with matching objects or the casts fail. Kind 0 scrolls
 * the editor's bottom content list to an ad item's config entry and selects it. Kinds 1 and 2
 * forward to a GPU request's timeout handler and to a pay query's status handler. Kind 3 runs face
 * detection on a bitmap and posts either outcome to the main thread. Any other kind ends the video
 * face-swap start flow.
 */
package editor;

import ad.config.AdItem;
import app.core.AppContext;
import app.gpu.CallbackTask;
import app.gpu.GpuServerRequest;
import billing2.PayQueryRequest;

import android.graphics.Bitmap;

import com.pelrevio.cam.dr.databinding.ActivityEditorBinding;
import com.pelrevio.cam.dr.editor.widget.EditorBottomLayout;
import com.pelrevio.cam.dr.swap.SplashSwapActivity;
import com.pelrevio.cam.dr.swap.VideoFaceSwapDetailActivity;

import config.ConfigItem;
import dialog.FaceSwapConfirmDialog;
import face.FaceDetector;

import java.util.List;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only 0 to 3 have their own cases, so every other kind value, not just 4, falls into the
        // video face-swap default branch.
        switch (this.kind) {
            case 0: {
                ActivityEditorBinding binding = (ActivityEditorBinding) this.target;
                AdItem item = (AdItem) this.argument;
                EditorBottomLayout bottomLayout = binding.bottomLayout;
                ConfigItem configItem = item.adapter;
                if (configItem != null) {
                    try {
                        // A result of -1 skips both the scroll and the selection, so no invalid
                        // position reaches the list.
                        int position = bottomLayout.contentAdapter.indexOf(configItem);
                        if (position != -1) {
                            bottomLayout.contentList.smoothScrollToPosition(position);
                            bottomLayout.contentAdapter.select(configItem);
                        }
                    } catch (Exception e) {
                        // Failures are only logged, so the runnable still returns normally and its
                        // caller goes on.
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1:
                ((GpuServerRequest) this.target).handleGpuServerOverTime();
                return;
            case 2:
                ((PayQueryRequest) this.target).handleStatus((PayQueryRequest.TradeStatus) this.argument);
                return;
            case 3: {
                SplashSwapActivity activity = (SplashSwapActivity) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                // Both outcomes go through AppContext.runOnMainThread rather than touching the activity here.
                List faces = FaceDetector.lazyInstance.get().detectFaces(bitmap, 2);
                // Continue only when exactly one face was found
                if (faces != null && !faces.isEmpty() && faces.size() <= 1) {
                    AppContext.runOnMainThread(new CallbackTask(activity, bitmap, 3));
                } else {
                    // Null, empty or larger results all land here; for example, two detected faces
                    // fail the size <= 1 test.
                    AppContext.runOnMainThread(new androidx.core.widget.d_2(activity, 6));
                }
                return;
            }
            default: {
                VideoFaceSwapDetailActivity activity = (VideoFaceSwapDetailActivity) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                // The loading is dismissed before either path, so it never stays up behind the
                // confirm dialog.
                activity.dismissLoading();
                // When a confirmation is wanted, the bitmap goes to the dialog and the swap waits
                // for it; otherwise the swap starts at once.
                if (!activity.swapSettings.shouldConfirm()) {
                    activity.startSwap(bitmap);
                } else {
                    new FaceSwapConfirmDialog(activity, activity, bitmap).show();
                }
                return;
            }
        }
    }
}
