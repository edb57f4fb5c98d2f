/*
 * Plays a finished swap video from the "video_path" extra, and finishes at once if the path is
 * missing or empty. The save, share and close buttons go to click dispatchers. A FileSaver reports
 * back through onResult or onError, and both dismiss the loading indicator.
 */
package com.pelrevio.cam.dr.swap;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityFaceSwapResultBinding;

import app.dialog.BaseBindingActivity;
import app.diary.ui.ActionClickDispatcher;
import app.diary.ui.NavClickDispatcher;
import app.diary.ui.ViewClickDispatcher;
import media.save.FileSaver;
import media.save.MediaSaver;

public class VideoFaceSwapResultActivity
        extends BaseBindingActivity
        implements MediaSaver.SaveCallback {

  public FileSaver presenter;
  public String videoPath;

  /**
   * The path goes in the "video_path" extra that setupBinding reads back.
   */
  public static void start(Activity activity, String path) {
    activity.startActivity(new Intent(activity, VideoFaceSwapResultActivity.class).putExtra("video_path", path));
  }

  @Override
  public final void setupBinding(ViewBinding binding) {
    ActivityFaceSwapResultBinding resultBinding = (ActivityFaceSwapResultBinding) binding;
    videoPath = getIntent().getStringExtra("video_path");
    // TextUtils.isEmpty covers both an absent extra (null) and an empty string.
    if (TextUtils.isEmpty(videoPath)) {
      finish();
      return;
    }
    // This activity serves as both the context and the save callback.
    presenter = new FileSaver(this, this);
    resultBinding.closeButton.setOnClickListener(new ViewClickDispatcher(this, 14));
    resultBinding.videoView.play(videoPath);
    resultBinding.saveButton.setOnClickListener(new ActionClickDispatcher(this, 11));
    resultBinding.shareButton.setOnClickListener(new NavClickDispatcher(this, 9));
  }

  @Override
  public final void onPause() {
    super.onPause();
    ((ActivityFaceSwapResultBinding) binding).videoView.pause(videoPath);
  }

  @Override
  public final void onResult(boolean success) {
    Toast.makeText(this, success ? R.string.save_success : R.string.save_failed, Toast.LENGTH_SHORT).show();
    dismissLoading();
  }

  @Override
  public final void onResume() {
    super.onResume();
    ((ActivityFaceSwapResultBinding) binding).videoView.play(videoPath);
  }

  @Override
  public final void onError() {
    // No message is shown on error, unlike onResult.
    dismissLoading();
  }

}
