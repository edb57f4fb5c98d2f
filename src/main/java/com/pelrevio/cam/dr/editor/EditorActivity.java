/*
 * Runs the photo editor screen. It takes the bitmap shared through EditorState, shows it in the
 * display view, and applies a ConfigItem effect chosen from the bottom bar, from a delayed
 * preselection, or after a VIP unlock. Applying an item either starts the effect at once under a
 * loading indicator or remembers it in currentItem and waits for DownloadManager to report that
 * item finished. Face results, save results and download completions come back as callbacks that
 * dismiss the loading state and update the bottom bar or show a toast. The static
 * EditorState.sourceBitmap is cleared when leaving through back, through the exit dialog, or on
 * destruction, and onDestroy also unwinds the renderer, listeners, location updates and banner ad.
 */
package com.pelrevio.cam.dr.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.databinding.ActivityEditorBinding;
import com.pelrevio.cam.dr.editor.widget.EditorBottomLayout;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayView;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayVipMaskLayout;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

import app.dialog.BaseBindingActivity;
import app.dialog.BaseConfirmDialog;
import app.dialog.EditorClickListener;
import app.dialog.EditorExitConfirmDialog;
import app.ads2.AdGate;
import app.ads2.AdSession;
import app.ads2.SplashCallback;
import app.core.AppContext;
import app.face.FaceModel;
import app.state.EditorState;
import app.user.PurchaseStatus;
import app.util.StatusMapper;
import analytics.EventTracker;
import ad.config.AdItem;
import com.pelrevio.cam.dr.editor.widget.ContentAdapter;
import com.pelrevio.cam.dr.R;
import adslot.AdSlot;
import config.ConfigItem;
import app.analytics.AnalyticsEvent;
import app.diary.ui.ActionClickDispatcher;
import display.DisplayHandler;
import editor.ActionRunnable;
import editor.BannerAdListener;
import render.DisplayRenderer;
import render.RenderTask;

import java.io.File;

import okhttp3.Request;

import data.DownloadCallback;
import data.DownloadManager;
import data.DownloadTask;
import data.LocationHelper;
import data.SelectionStore;

/**
 * Editor screen for the bitmap left in EditorState.sourceBitmap. It listens for item downloads,
 * face results and VIP-mask events.
 */
public class EditorActivity extends BaseBindingActivity
        implements EditorBottomLayout.OnBottomClickListener,
        DownloadManager.Listener, EditorDisplayVipMaskLayout.VipMaskListener {
    /**
     * Held statically and replaced on each setupBinding. onDestroy removes its location updates,
     * drops its callback and context, and sets this field back to null.
     */
    public static LocationHelper locationListener;
    /**
     * Paused and resumed along with the activity. It is destroyed in onDestroy, or in onResume
     * once a VIP unlock is detected; null means there is no banner to manage.
     */
    public GMBannerAd bannerAd;
    /**
     * Taken from EditorState.sourceBitmap in setupBinding. Every applyEffect call renders from it,
     * so it stays usable after the shared field is cleared.
     */
    public Bitmap sourceBitmap;
    /**
     * 当前使用的effect，切换bottom或者从弹窗
     */
    public ConfigItem currentItem;
    /**
     * Passes no data: the bitmap must already be in EditorState.sourceBitmap, or setupBinding
     * backs out at once.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EditorActivity.class));
    }

    /**
     * Closes the dialog and leaves through the base back handling. This skips this class's
     * onBackPressed, which would otherwise reopen the confirm dialog while displayView has a
     * current item.
     */
    public static void confirmExit(EditorActivity activity, BaseConfirmDialog dialog) {
        dialog.dismiss();
        EditorState.sourceBitmap = null;
        activity.superOnBackPressed();
    }

    @Override
    public final void setupBinding(ViewBinding viewBinding) {
        ActivityEditorBinding binding = (ActivityEditorBinding) viewBinding;
        sourceBitmap = EditorState.sourceBitmap;

        // Without a source there is nothing to edit, so the screen closes before any listener or
        // ad is registered.
        if (sourceBitmap == null) {
            onBackPressed();
            return;
        }

        DownloadManager manager = DownloadManager.INSTANCE;
        // The contains check keeps this activity from being registered twice, which would deliver
        // each download event twice.
        if (!manager.listeners.contains(this)) {
            manager.listeners.add(this);
        }
        locationListener = new LocationHelper(this);

        EditorDisplayView displayView = binding.displayView;
        displayView.listener = this;
        displayView.displayHandler = new DisplayHandler(this, displayView);
        displayView.binding.sourceImage.setImageBitmap(sourceBitmap);

        binding.bottomLayout.setOnEditorBottomClickListener(this);

        binding.backButton.setOnClickListener(new ActionClickDispatcher(this, 3));
        binding.saveButton.setOnClickListener(new EditorClickListener(this, binding, 2));

        String scene = null;

        AdItem selectedItem = EditorState.selectedItem;
        ConfigItem selectedConfig;

        // When an item was preselected, its id becomes the analytics target and switching to it is
        // posted 200 ms later on the main thread. With no preselection, an empty target is
        // reported.
        if (selectedItem != null && (selectedConfig = selectedItem.adapter) != null) {
            scene = selectedConfig.id;

            // 延迟切换到目标item
            AppContext.postDelayedOnMain(new ActionRunnable(binding, selectedItem, 0), 200L);
        } else {
            scene = "";
        }

        AnalyticsEvent analyticsEvent = new AnalyticsEvent(11);
        analyticsEvent.setTarget(scene);
        analyticsEvent.report();

        EventTracker.trackEvent("editor_page_show");

        // A null session means no banner is requested on this screen.
        AdSession bannerSession = AdGate.INSTANCE.createAdSession(AdSlot.BANNER_INNER, new BannerAdListener(this, binding));
        if (bannerSession != null) {
            bannerSession.start(false);
        }
    }

    /**
     * Dismisses loading. When isChange is true, the item is first recorded in SelectionStore's
     * unlocked set, so the bottom bar's VIP check lets later taps on it through, and then it is
     * applied.
     */
    public final void onItemSelected(ConfigItem item, boolean isChange) {
        dismissLoading();
        if (isChange) {
            // 应用
            SelectionStore.INSTANCE.unlocked.add(item);
            applyItem(item);
        }
    }

    /**
     * A non-null item means the effect succeeded. The bottom bar is synced to that item; the
     * filter bar switches group and the content list scrolls only when the item is found and its
     * group differs from the selected one. A null item means failure, and faceResult picks the
     * toast: NO_FACE gives editor_no_face, OverLimit gives editor_over_limit, and anything else
     * gives editor_effect_failed.
     */
    public final void onFaceDetected(ConfigItem item, EditorDisplayView.FaceResult faceResult) {
        dismissLoading();
        ((ActivityEditorBinding) binding).vipMask.setVisibility(View.GONE);
        if (item != null) {
            // 应用item
            EditorBottomLayout bottomLayout = ((ActivityEditorBinding) binding).bottomLayout;
            ContentAdapter contentAdapter = bottomLayout.contentAdapter;
            contentAdapter.selectedPosition = contentAdapter.indexOf(item);
            contentAdapter.notifyDataSetChanged();
            if (bottomLayout.filterAdapter.selectedGroup != item.groupIndex) {
                int position = bottomLayout.contentAdapter.indexOf(item);
                if (position != -1) {
                    bottomLayout.filterAdapter.select(item.groupIndex);
                    bottomLayout.contentList.smoothScrollToPosition(position);
                }
            }
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(13);
            analyticsEvent.setTarget(item.id);
            analyticsEvent.setResult("1");
            analyticsEvent.report();
        } else {
            int messageId = faceResult == EditorDisplayView.FaceResult.NO_FACE ? R.string.editor_no_face : faceResult == EditorDisplayView.FaceResult.OverLimit ? R.string.editor_over_limit : R.string.editor_effect_failed;
            Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves the item's file state into status 1 to 4, then acts on the code StatusMapper
     * derives from it. Two codes store the item in currentItem, so onDownloadFinished applies it
     * when a download with the same id finishes. The other two clear currentItem and start
     * applyEffect right away under a loading indicator.
     */
    public final void applyItem(ConfigItem item) {
        DownloadManager manager = DownloadManager.INSTANCE;
        // 1: already downloading, 2: file exists, 3: download started, 4: no download needed
        int status;
        if (!item.needsDownload()) {
            status = 4;
        } else if (manager.downloading.contains(item)) {
            status = 1;
        } else if (new File(item.getFilePath()).exists()) {
            status = 2;
        } else {
            // Adding the item to downloading before the request goes out makes a second call for
            // the same item land in status 1 instead of starting another download.
            manager.downloading.add(item);
            DownloadManager.Job job = new DownloadTask(manager, item);
            item.downloading = true;
            // Progress starts at 5. The transfer is written to a _tmp file beside the target path,
            // and DownloadCallback receives both the temporary and the final file.
            item.progress = 5;
            File tmpFile = new File(job.item.getFilePath() + "_tmp");
            File file = new File(job.item.getFilePath());
            // The parent directory is created up front so the download has somewhere to be
            // written.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // enqueue is asynchronous, so applyItem moves on with status 3 at once and the result
            // arrives later through DownloadCallback.
            manager.client.newCall(new Request.Builder().url(job.item.url).build())
                    .enqueue(new DownloadCallback(job, tmpFile, file));
            status = 3;
        }
        switch (StatusMapper.toCode(status)) {
            case 0:
                currentItem = item;
                break;
            case 1:
                {
                    currentItem = null;
                    showLoading();
                    ((ActivityEditorBinding) binding).displayView.applyEffect(sourceBitmap, item);
                }
                break;
            case 2:
                currentItem = item;
                break;
            case 3:
                {
                    currentItem = null;
                    showLoading();
                    ((ActivityEditorBinding) binding).displayView.applyEffect(sourceBitmap, item);
                }
                break;
            default:
                // nothing to do
                break;
        }
    }

    /** Leaves the applied effect: the source is shown again. */
    public final void hideDisplay() {
        ((ActivityEditorBinding) binding).displayView.showSource();
    }

    public final void onFaceDetected(FaceModel faceModel, EditorDisplayView.Listener listener) {
        dismissLoading();
    }

    /**
     * A null item is skipped; any other item goes through applyItem(item).
     */
    public final void applyItem(ConfigItem item, EditorDisplayView.ModelCallback callback) {
        if (item != null) {
            applyItem(item);
        }
    }

    @Override
    public final void onProgress(ConfigItem item, int progress) {
        // nothing to do
    }

    /**
     * Every finished download is reported with result 1 or 0. The effect runs only when the
     * finished item has the same id as currentItem, the item applyItem left waiting: success
     * applies it under loading, and failure shows download_failed.
     */
    @Override
    public final void onDownloadFinished(ConfigItem item, boolean success) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(12);
        analyticsEvent.setTarget(item.id);
        analyticsEvent.setResult(success ? "1" : "0");
        analyticsEvent.report();

        if (currentItem != null && item.id.equals(currentItem.id)) {
            if (success) {
                showLoading();
                ((ActivityEditorBinding) binding).displayView.applyEffect(sourceBitmap, item);
            } else {
                Toast.makeText(this, R.string.download_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Empties the save ad container and clears the loading indicator, then reports success or
     * failure by toast.
     */
    public final void onSaveFinished(boolean success) {
        ((ActivityEditorBinding) binding).saveAdContainer.removeAllViews();
        dismissLoading();
        Toast.makeText(this, success ? R.string.save_success : R.string.save_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onBackPressed() {
        // With nothing applied in displayView, the screen closes at once and drops the shared
        // bitmap. Otherwise the exit confirmation dialog is shown and the screen stays open.
        if (((ActivityEditorBinding) binding).displayView.currentItem == null) {
            EditorState.sourceBitmap = null;
            super.onBackPressed();
        } else {
            EditorExitConfirmDialog dialog = new EditorExitConfirmDialog(this, new SplashCallback(this, 3));
            dialog.show();
        }
    }

    @Override
    public final void onDestroy() {
        EditorState.sourceBitmap = null;

        // The renderer cache is evicted first. Then, under renderer.lock, the pending work and
        // queue are dropped and the running task loses its callback, so no render result is
        // delivered after the activity is gone.
        DisplayRenderer renderer = ((ActivityEditorBinding) binding).displayView.renderer;
        if (renderer.cache != null) {
            renderer.cache.evictAll();
        }
        synchronized (renderer.lock) {
            renderer.pending = null;
            renderer.queue.clear();
            RenderTask task = renderer.task;
            if (task != null) {
                task.callback = null;
            }
        }

        // Clears the unlocked set, so VIP items unlocked during this screen count as locked again
        // afterwards.
        SelectionStore.INSTANCE.unlocked.clear();

        super.onDestroy();

        // Empties the whole listener list, so any ContentItemView still registered also stops
        // receiving download events.
        DownloadManager.INSTANCE.listeners.clear();

        // Location updates are removed before the helper's callback and context are dropped and
        // the static field is cleared.
        if (locationListener != null) {
            LocationManager locationManager = locationListener.locationManager;
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
            locationListener.callback = null;
            locationListener.context = null;
            locationListener = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A VIP mask that is still visible with a model while the user is now premium means its
        // item is now allowed. In that case the mask is hidden, its item is applied, analytics 22
        // is reported with result 2, and the banner is removed and destroyed. Otherwise an
        // existing banner is just resumed.
        if (((ActivityEditorBinding) binding).vipMask.getVisibility() == View.VISIBLE
                && ((ActivityEditorBinding) binding).vipMask.getModel() != null
                && PurchaseStatus.INSTANCE.isPremium()) {
            ((ActivityEditorBinding) binding).vipMask.setVisibility(View.GONE);
            applyItem(((ActivityEditorBinding) binding).vipMask.getModel());
            ((ActivityEditorBinding) binding).bannerContainer.removeAllViews();
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(22);
            analyticsEvent.setTarget(((ActivityEditorBinding) binding).vipMask.getModel().id);
            analyticsEvent.setResult("2");
            analyticsEvent.report();
            if (bannerAd != null) {
                ((ActivityEditorBinding) binding).bannerContainer.removeAllViews();
                bannerAd.destroy();
                bannerAd = null;
            }
        } else if (bannerAd != null) {
            bannerAd.onResume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.onPause();
        }
    }

    /**
     * Lets confirmExit reach the base back handling without going through the override above.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
