/*
 * Runs one of five main-thread jobs chosen by kind, casting target and arg to the types that kind
 * expects. Kind 0 shows the loaded album entries, 1 shows an editor confirmation dialog, 2 renders
 * a bitmap, 3 rebinds a swapped video item, and any other value reports a purchase failure.
 * Callers must pair kind with matching objects, or a cast throws ClassCastException.
 */
package app.task;

import android.graphics.Bitmap;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.databinding.ActivityAlbumBinding;
import com.pelrevio.cam.dr.editor.widget.BitmapProvider;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayView;
import com.pelrevio.cam.dr.swap.widget.VideoSwapListView;

import ad.config.VideoItem;
import app.dialog.BaseBindingActivity;
import app.dialog.TwoButtonConfirmDialog;
import app.pay.PayHost;
import permission.PermissionResultListener;
import billing.PurchaseListeners;
import billing.PurchaseResultHandler;
import billing2.CreateOrderRequest;
import ui.list.FaceSwapDetailAdapter;
import editing.EditorPresenter;
import editing.ExitCancelListener;

import java.util.List;

public final class TaskRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object arg;

	@Override
	public void run() {
		switch (this.kind) {
			case 0: {
				var loadTask = (AlbumLoadTask) target;
				@SuppressWarnings("unchecked") var result = (List<AlbumInfo>) arg;
				BaseBindingActivity activity = loadTask.activity;
				ViewBinding binding = activity.binding;
				// A null binding skips both the list update and the loading dismissal.
				if (binding != null) {
					((ActivityAlbumBinding) binding).albumList.setData(result);
					activity.dismissLoading();
				}
			} break;
			case 1: {
				var presenter = (EditorPresenter) target;
				var content = (EditorPresenter.PendingItem) arg;
				presenter.activity.dismissLoading();
				// Both dialog listeners receive the presenter; the first also receives the pending
				// item.
				new TwoButtonConfirmDialog(
					presenter.activity,
					new PermissionResultListener(presenter, content),
					new ExitCancelListener(presenter)
				).show();
			} break;
			case 2: {
				var view = (EditorDisplayView) target;
				var provider = (BitmapProvider) arg;
				// The bitmap is produced on whatever thread runs this task.
				Bitmap bitmap = provider.toBitmap();
				view.renderer.setBitmap(bitmap);
			} break;
			case 3: {
				var listener = (FaceSwapDetailAdapter.SwapDownloadQueue) target;
				var video = (VideoItem) arg;
				var videoSwapCallback = (VideoSwapListView.VideoSwapCallback) listener.outer;
				var videoSwapList = videoSwapCallback.outer;
				var foundHolder = videoSwapList.findHolder(videoSwapList.selectedPosition);
				// Rebinds only when the currently selected holder still shows the same video id,
				// so a result for another item changes nothing.
				if (foundHolder != null && foundHolder.item.id.equals(video.id)) {
					foundHolder.bind();
				}
			} break;
			// Any kind outside 0 to 3 lands here and expects a CreateOrderRequest and an
			// Exception. The request's listener is cast through PayHost to PurchaseResultHandler,
			// whose callback receives onFailure.
			default: {
				var request = (CreateOrderRequest) target;
				var e = (Exception) arg;
				var listener = request.listener;
				e.getLocalizedMessage();
				var host = (PayHost) listener;
				var internalListener = (PurchaseResultHandler) host;
				var payCallback = (PurchaseListeners.PurchaseCallback) internalListener.callback;
				payCallback.onFailure();
			}
		}
	}

	/**
	 * Argument order is target, arg, then kind.
	 */
	public TaskRunnable(Object target, Object arg, int kind) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}
}
