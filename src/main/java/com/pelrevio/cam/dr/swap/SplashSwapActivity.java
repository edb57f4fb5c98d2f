/*
 * Shows a looping swap video with a call-to-action button. Tapping the button opens a photo-tips
 * dialog, and confirming that dialog asks the presenter to pick a photo. A picked bitmap is handed
 * to a background task while a loading indicator shows. The video and the button animations follow
 * the activity's pause and resume.
 */
package com.pelrevio.cam.dr.swap;

import android.graphics.Bitmap;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivitySplashSwapBinding;
import com.pelrevio.cam.dr.databinding.DialogSplashSwapPhotoTipsBinding;

import app.core.AppContext;
import app.dialog.BaseBindingActivity;
import app.diary.ui.ActionClickDispatcher;
import app.popup.SplashSwapTipsDialog;
import app.swap.FaceSwapPresenter;
import editor.ActionRunnable;
import media.picker.ImageSelector;

public class SplashSwapActivity
        extends BaseBindingActivity
        implements View.OnClickListener, ImageSelector.ImageCallback {

  /**
   * Created in setupBinding; PhotoTipsDialog.onConfirm calls pick on it, so the dialog relies on
   * setupBinding having run first.
   */
  public FaceSwapPresenter presenter;

  @Override
  public final void setupBinding(ViewBinding binding) {
    ActivitySplashSwapBinding swapBinding = (ActivitySplashSwapBinding) binding;
    presenter = new FaceSwapPresenter(this, this, swapBinding);
    swapBinding.subscribeNext.setTitle("立即换装");
    swapBinding.subscribeNext.setOnClickListener(this);
    // The resource URI combines the package name with the raw resource id; onPause and onResume
    // build the same string, so they address the same clip.
    swapBinding.swapVideo.play("android.resource://com.pelrevio.cam.dr/" + R.raw.swap_video);
  }


  @Override
  public final void onBackPressed() {
    // Back navigation is disabled on this screen.
  }

  @Override
  public void onClick(View v) {
    new PhotoTipsDialog(this).show();
  }

  @Override
  public final void onPause() {
    super.onPause();
    ((ActivitySplashSwapBinding) binding).subscribeNext.stopAnimations();
    ((ActivitySplashSwapBinding) binding).swapVideo.pause("android.resource://com.pelrevio.cam.dr/" + R.raw.swap_video);
  }

  @Override
  public final void onResume() {
    super.onResume();
    ((ActivitySplashSwapBinding) binding).swapVideo.play("android.resource://com.pelrevio.cam.dr/" + R.raw.swap_video);
    ((ActivitySplashSwapBinding) binding).subscribeNext.startAnimations();
  }

  @Override
  public final void onImageSelected(final Bitmap bitmap) {
    // A null bitmap returns before any loading indicator is shown.
    if (bitmap == null) return;
    showLoading();
    // The work on the bitmap runs off the main thread, after the loading indicator is up.
    AppContext.postOnBackground(new ActionRunnable(this, bitmap, 3));
  }

  /**
   * The photo tips: the button picks a photo, the close icon stops.
   */
  public static class PhotoTipsDialog extends SplashSwapTipsDialog {
    public final SplashSwapActivity activity;

    public PhotoTipsDialog(SplashSwapActivity activity) {
      super(activity);
      this.activity = activity;
    }

    @Override
    public void setupView(DialogSplashSwapPhotoTipsBinding binding) {
      super.setupView(binding);
      // The close icon is wired here, on top of the base setup done by super.
      binding.ivClose.setOnClickListener(new ActionClickDispatcher(this, 12));
    }

    @Override
    public void onConfirm() {
      dismiss();
      activity.presenter.pick();
    }
  }
}
