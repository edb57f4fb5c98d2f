/*
 * Runs the face-swap export for the photo in AppState.swapBitmap while a video plays, and finishes
 * at once if there is no photo. It either runs a real ComposeTask or only a five-second progress
 * timer. The choice depends on whether it was opened from the splash flow and whether the active
 * subscription product is a "pln_3" plan. onExportResult routes the path to the paywall (splash
 * flow, with the path stored in AppState) or to the result screen, then finishes.
 */
package com.pelrevio.cam.dr.swap;

import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import app.ads.ShowTaskConfig;
import app.config.ModelInfo;
import app.dialog.BaseBindingActivity;
import app.purchase.PurchaseSession;
import app.session.AppSession;
import state.LaunchFlags;
import app.state.AppState;
import app.swap.ComposeTask;
import app.swap.ProgressListener;
import app.timer.ProgressTimer;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivitySplashSwapComposeBinding;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

public class SplashSwapComposeActivity
  extends BaseBindingActivity {

  public boolean fromSplash;
  public boolean isPlanLocked;
  public boolean isVip;
  public int retryCount;
  public ComposeTask composeTask;

  @Override
  public final void setupBinding(ViewBinding binding) {
    ActivitySplashSwapComposeBinding composeBinding = (ActivitySplashSwapComposeBinding) binding;
    if (AppState.swapBitmap == null) {
      finish();
      return;
    }
    ShowTaskConfig showTaskConfig = AppSession.instance.state.showConfig;
    ModelInfo subConfig = showTaskConfig.activeSubConfig;
    String productId = subConfig != null ? subConfig.name : "";
    // Example: an active config named "sub_pln_3" gives true; no active config gives "" and false.
    isPlanLocked = !TextUtils.isEmpty(productId) && productId.contains("pln_3");
    isVip = showTaskConfig.firstSwapRetryOpen;
    fromSplash = getIntent().getBooleanExtra("is_from_splash", false);
    AppState.resultPath = null;
    composeBinding.videoView.play("android.resource://com.pelrevio.cam.dr/" + R.raw.swap_video);
    // Three cases. Not from splash: export with the replacement subtitle. From splash with a pln_3
    // plan: export with the layout's own subtitle. From splash otherwise: the timer only.
    if (!fromSplash || isPlanLocked) {
      if (!fromSplash) composeBinding.subtitleText.setText("正在为您导出视频");
      composeTask = new ComposeTask(this, composeBinding.progressBar, composeBinding.titleText, composeBinding.subtitleText);
      composeTask.run(AppState.swapBitmap, "time_swap_mix1");
    } else {
      ProgressTimer.create(5000L, 100, composeBinding.progressBar, composeBinding.titleText, new ProgressListener(this)).start();
    }
  }

  public final void onExportResult(String resultPath) {
    if (fromSplash) {
      AppState.resultPath = resultPath;
      PurchaseActivity.start(this, LaunchFlags.firstStart ? PurchaseSession.FirstStart : PurchaseSession.NoFirstStart);
    } else {
      VideoFaceSwapResultActivity.start(this, resultPath);
    }
    // The photo is kept when the path is empty, so a failed export leaves it in AppState.
    if (!TextUtils.isEmpty(resultPath)) AppState.swapBitmap = null;
    finish();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Marks the task as no longer running before dropping the reference.
    if (composeTask != null) composeTask.isRunning = false;
    this.composeTask = null;
  }

  @Override
  public final void onBackPressed() {
    // Back is blocked only in the splash flow; elsewhere it leaves normally.
    if (fromSplash) return;
    super.onBackPressed();
  }

  @Override
  public final void onPause() {
    super.onPause();
    try {
      ((ActivitySplashSwapComposeBinding) binding).videoView.pause("android.resource://com.pelrevio.cam.dr/" + R.raw.swap_video);
    } catch (final Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    try {
      ((ActivitySplashSwapComposeBinding) binding).videoView.play("android.resource://com.pelrevio.cam.dr/" + R.raw.swap_video);
    } catch (final Exception ex) {
      ex.printStackTrace();
    }
  }

}
