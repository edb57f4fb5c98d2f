/*
 * Composes the photo in AppState.swapBitmap with the template in AppState.selectedVideo while that
 * template's video plays; both must be set before launch. A SwapPresenter runs the swap and
 * updates the card, progress bar and status text. Back opens an exit confirmation, and destroying
 * the screen stops the presenter and clears both AppState fields.
 */
package com.pelrevio.cam.dr.swap;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.databinding.ActivityFaceSwapComposeBinding;

import app.dialog.BaseBindingActivity;
import app.dialog.DialogActionHandler;
import app.dialog.ExitConfirmDialog;
import app.state.AppState;
import app.swap.SwapPresenter;
import app.ui.ClickHandler;

public class VideoFaceSwapComposeActivity
        extends BaseBindingActivity {

  public SwapPresenter presenter;

  @Override
  public final void setupBinding(ViewBinding binding) {
    ActivityFaceSwapComposeBinding composeBinding = (ActivityFaceSwapComposeBinding) binding;
    if (AppState.selectedVideo == null || AppState.swapBitmap == null) {
      finish();
      return;
    }
    composeBinding.closeButton.setOnClickListener(new ClickHandler(this, 8));
    composeBinding.videoView.play(AppState.selectedVideo.videoUrl);
    presenter = new SwapPresenter(this, composeBinding.cardView, composeBinding.progressBar, composeBinding.statusText);
    presenter.run(AppState.swapBitmap, AppState.selectedVideo.id);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (presenter != null) presenter.isRunning = false;
    presenter = null;
    // Both fields are cleared here, so returning to this screen needs them set again; onPause and
    // onResume read selectedVideo, and their catch blocks absorb a null.
    AppState.swapBitmap = null;
    AppState.selectedVideo = null;
  }

  @Override
  public final void onPause() {
    super.onPause();
    try {
      ((ActivityFaceSwapComposeBinding) binding).videoView.pause(AppState.selectedVideo.videoUrl);
    } catch (final Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    try {
      ((ActivityFaceSwapComposeBinding) binding).videoView.play(AppState.selectedVideo.videoUrl);
    } catch (final Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onBackPressed() {
    new ExitConfirmDialog(this, new DialogActionHandler(this)).show();
  }

}
