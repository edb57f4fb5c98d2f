/*
 * Lists video templates, starting at the "model_id" extra, and lets the user pick a photo for the
 * selected template. A picked bitmap goes to a background task while a loading indicator shows.
 * startSwap either opens the compose screen at once for premium users or stores the bitmap and
 * opens the paywall. onResume finishes that deferred case, and startCompose passes photo and
 * template to VideoFaceSwapComposeActivity through AppState.
 */
package com.pelrevio.cam.dr.swap;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.databinding.ActivityHomeVideoFaceSwapDetailBinding;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.swap.widget.VideoSwapListView;

import app.core.AppContext;
import app.dialog.BaseBindingActivity;
import app.diary.ui.ViewClickDispatcher;
import app.gpu.CallbackTask;
import app.state.AppState;
import app.purchase.PurchaseSession;
import app.user.PurchaseStatus;
import ad.config.VideoItem;
import media.picker.ImageSelector;

public class VideoFaceSwapDetailActivity
        extends BaseBindingActivity
        implements VideoSwapListView.OnItemClickListener, ImageSelector.ImageCallback {

  public ImageSelector imagePicker;
  public VideoItem selectedModel;
  public Bitmap pendingBitmap;
  public final SwapSettings swapSettings = new SwapSettings();

  @Override
  public final void onDestroy() {
    ((ActivityHomeVideoFaceSwapDetailBinding) binding).videoList.holder.player.released = true;
    super.onDestroy();
    selectedModel = null;
    pendingBitmap = null;
  }

  @Override
  public final void setupBinding(ViewBinding binding) {
    ActivityHomeVideoFaceSwapDetailBinding detailBinding = (ActivityHomeVideoFaceSwapDetailBinding) binding;
    imagePicker = new ImageSelector(this, this);
    detailBinding.closeButton.setOnClickListener(new ViewClickDispatcher(this, 13));
    detailBinding.videoList.setCurrentModelId(getIntent().getStringExtra("model_id"));
    detailBinding.videoList.setOnItemClickListener(this);
  }

  @Override
  public final void onPause() {
    super.onPause();
    ((ActivityHomeVideoFaceSwapDetailBinding) binding).videoList
            .pauseAt(((ActivityHomeVideoFaceSwapDetailBinding) binding).videoList.getCurrentPosition());
  }

  @Override
  public final void onResume() {
    super.onResume();
    // A picked image waiting for purchase continues to compose once premium is active.
    if (pendingBitmap != null) {
      if (PurchaseStatus.INSTANCE.isPremium()) {
        startCompose(pendingBitmap);
        pendingBitmap = null;
        // Returning skips resuming the list player, since the compose screen is being opened.
        return;
      } else {
        pendingBitmap = null;
      }
    }
    VideoSwapListView videoList = ((ActivityHomeVideoFaceSwapDetailBinding) binding).videoList;
    int currentPosition = videoList.getCurrentPosition();
    // A missing or failing player at the current position is ignored.
    try {
      videoList.getPlayerAt(currentPosition).resume();
    } catch (Exception ignored) {
    }
  }

  public final void startCompose(Bitmap bitmap) {
    final VideoItem selectedModel = this.selectedModel;
    // VideoFaceSwapComposeActivity finishes at once if either AppState value is null, so
    // selectedModel must be set before this is called.
    AppState.swapBitmap = bitmap;
    AppState.selectedVideo = selectedModel;
    startActivity(new Intent(this, VideoFaceSwapComposeActivity.class));
  }

  /**
   * Premium users compose at once; others see the paywall first and compose on return once
   * premium.
   */
  public final void startSwap(Bitmap bitmap) {
    if (PurchaseStatus.INSTANCE.isPremium()) {
      startCompose(bitmap);
    } else {
      pendingBitmap = bitmap;
      PurchaseActivity.start(this, PurchaseSession.FACE_SWAP);
    }
  }

  @Override
  public final void onImageSelected(Bitmap bitmap) {
    // Photos are ignored until a template is selected, and no loading indicator appears in that
    // case.
    if (bitmap == null || selectedModel == null) return;
    showLoading();
    AppContext.postOnBackground(new CallbackTask(this, bitmap, 4));
  }

  /** Whether a picked photo is confirmed before the swap. */
  public static final class SwapSettings {
    public boolean shouldConfirm() {
      return true;
    }
  }
}
