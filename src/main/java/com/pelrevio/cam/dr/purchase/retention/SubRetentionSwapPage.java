/*
 * Implements a full retention page that swaps the purchase screen's preview video for its own
 * clip. It is shown once per instance, when the shared ShowTaskConfig cancel quota allows. show
 * pauses the activity's preview player, makes the activity's retentionSwapPage view visible, loads
 * the current VideoItem into this page's video view and starts a pulse on the confirm button. hide
 * undoes each step in the same call, then asks the activity to exit if required. Nothing here
 * waits on an animation.
 */
package com.pelrevio.cam.dr.purchase.retention;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.config.PurchaseConfig;

import com.pelrevio.cam.dr.databinding.ActivityPurchaseBinding;
import com.pelrevio.cam.dr.databinding.WidgetSubRetentionPageSwapBinding;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import app.widget.BaseWidget;

import app.overlay.PurchaseOverlay;

import app.diary.ui.NavClickDispatcher;

import app.model.VideoItem;

import app.dialog.SettingsClickListener;

import app.ads.ShowTaskConfig;

import app.session.AppSession;

import app.analytics.Analytics;

import app.purchase.PurchaseSession;

import video.ScalableVideoView;

public class SubRetentionSwapPage extends BaseWidget implements PurchaseOverlay {

    public static final int INITIAL_STATE = 0;
    /**
     * One-shot flag: a second show after hide returns false.
     */
    public boolean shown;

    public int pulseDuration = 500;
    public long pulseDelay = 100;
    public AnimatorSet pulseAnimator;

    public SubRetentionSwapPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bindListeners(ViewBinding binding) {
        ((WidgetSubRetentionPageSwapBinding) binding).closeButton.setOnClickListener(new NavClickDispatcher(this, 5));
    }

    @Override
    public final boolean isShowing(PurchaseActivity activity) {
        // The page's state is read from the activity's retentionSwapPage view, which show and hide
        // toggle.
        return ((ActivityPurchaseBinding) activity.binding).retentionSwapPage.getVisibility() == VISIBLE;
    }

    @Override
    public final boolean show(PurchaseActivity activity, PurchaseConfig config) {
        // An earlier show and an already visible page both return false without touching the
        // quota.
        if (shown || isShowing(activity)) {
            return false;
        }
        ShowTaskConfig showTask = AppSession.instance.settings.showTask;
        if (showTask.canShowCancel()) {
            shown = true;
            showTask.recordCancel();

            if (!TextUtils.isEmpty(config.cancelBtnTitle)) {
                ((WidgetSubRetentionPageSwapBinding) binding).titleText.setText(config.cancelBtnTitle);
            }
            ((WidgetSubRetentionPageSwapBinding) binding).confirmButton.setOnClickListener(new SettingsClickListener(activity, config, 3));
            Analytics.report(config.cancelId, PurchaseSession.Second);

            ScalableVideoView previewVideo = ((ActivityPurchaseBinding) activity.binding).previewVideo;
            try {
                // Any exception from the preview player is printed and the page still opens, for
                // example one thrown when the player is in a state where pause is not allowed.
                previewVideo.mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ActivityPurchaseBinding) activity.binding).retentionSwapPage.setVisibility(VISIBLE);

            ((WidgetSubRetentionPageSwapBinding) binding).videoView.loadVideo(VideoItem.getCurrent().path);
            // The pulse starts right away, with no slide-in first: 0.95 to 1.0 on both axes, 500
            // ms per pass, reversing forever after a 100 ms delay.
            ObjectAnimator buttonAnimatorX = ObjectAnimator.ofFloat(((WidgetSubRetentionPageSwapBinding) binding).confirmButton, View.SCALE_X, 0.95f, 1.0f);
            buttonAnimatorX.setDuration(pulseDuration);
            buttonAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
            buttonAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);

            ObjectAnimator buttonAnimatorY = ObjectAnimator.ofFloat(((WidgetSubRetentionPageSwapBinding) binding).confirmButton, View.SCALE_Y, 0.95f, 1.0f);
            buttonAnimatorY.setDuration(pulseDuration);
            buttonAnimatorY.setRepeatMode(ValueAnimator.REVERSE);
            buttonAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);

            pulseAnimator = new AnimatorSet();
            pulseAnimator.playTogether(buttonAnimatorX, buttonAnimatorY);

            pulseAnimator.setStartDelay(pulseDelay); // 设置自动开始延迟
            pulseAnimator.start();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hide(PurchaseActivity activity) {
        if (isShowing(activity)) {


            ((WidgetSubRetentionPageSwapBinding) binding).videoView.pause(VideoItem.getCurrent().path);
            // Relies on show having built pulseAnimator, which happens in the same call that made
            // the page visible.
            pulseAnimator.cancel();

            ScalableVideoView previewVideo = ((ActivityPurchaseBinding) activity.binding).previewVideo;
            try {
                // Resumes the preview that show paused. Failures are printed and hiding carries
                // on.
                previewVideo.mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ActivityPurchaseBinding) activity.binding).retentionSwapPage.setVisibility(GONE);

            // Every step above runs synchronously, so the page is already gone when exitIfRequired
            // is called and false is returned.
            activity.exitIfRequired();
            return false;
        } else {
            return true;
        }
    }
}
