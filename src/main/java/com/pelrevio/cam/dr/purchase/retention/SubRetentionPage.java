/*
 * Implements a bottom retention panel that slides up over the purchase screen once per instance,
 * when the shared ShowTaskConfig cancel quota allows. Showing and hiding use the view animator.
 * The activity's spacer view acts as the showing flag: it is turned on when the slide-up ends and
 * off when the slide-down starts. While the panel is shown, the confirm button pulses and its
 * click goes to a SettingsClickListener. Hiding cancels the pulse, and once the panel is back in
 * place it asks the activity to exit if required.
 */
package com.pelrevio.cam.dr.purchase.retention;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import com.pelrevio.cam.dr.databinding.WidgetSubRetentionPageBinding;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import app.dialog.SettingsClickListener;

import app.widget.BaseWidget;

import app.overlay.PurchaseOverlay;

import app.ads.ShowTaskConfig;

import app.session.AppSession;

import app.analytics.Analytics;

import app.purchase.PurchaseSession;

import app.diary.ui.ViewClickDispatcher;

// 底部留存页
public class SubRetentionPage extends BaseWidget implements PurchaseOverlay {

    public static final int INITIAL_STATE = 0;
    /**
     * One-shot flag: after the first successful show, later calls return false even after hide.
     */
    public boolean shown;

    /**
     * Length in ms of one scale pass. With REVERSE and infinite repeats, a full shrink-and-grow
     * cycle takes twice this, 1000 ms by default.
     */
    public int pulseDuration = 500;
    public long pulseDelay = 100;
    public AnimatorSet pulseAnimator;

    public SubRetentionPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bindListeners(ViewBinding binding) {
        ((WidgetSubRetentionPageBinding) binding).closeButton.setOnClickListener(new ViewClickDispatcher(this, 8));
    }

    @Override
    public final boolean isShowing(PurchaseActivity activity) {
        // Reads the activity's spacer rather than this view, so the panel counts as showing only
        // after the slide-up has finished.
        return ((ActivityPurchaseBinding) activity.binding).spacer.getVisibility() == VISIBLE;
    }

    @Override
    public final boolean show(PurchaseActivity activity, PurchaseConfig config) {
        if (shown || isShowing(activity)) {
            return false;
        }
        ShowTaskConfig showTask = AppSession.instance.settings.showTask;
        if (showTask.canShowCancel()) {
            shown = true;
            showTask.recordCancel();

            // A null or empty cancelBtnTitle keeps the title that comes from the layout.
            if (!TextUtils.isEmpty(config.cancelBtnTitle)) {
                ((WidgetSubRetentionPageBinding) binding).titleText.setText(config.cancelBtnTitle);
            }
            ((WidgetSubRetentionPageBinding) binding).confirmButton.setOnClickListener(new SettingsClickListener(activity, config, 3));
            Analytics.report(config.cancelId, PurchaseSession.Second);
            // Moves the panel up by its own measured height over 200 ms. For a panel 300 px tall,
            // translationY ends at -300.
            animate().translationY(-getMeasuredHeight()).setDuration(200L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    ((ActivityPurchaseBinding) activity.binding).spacer.setVisibility(VISIBLE);

                    // Both axes scale between 0.95 and 1.0 together, so the button breathes around
                    // its full size until hide cancels the set.
                    ObjectAnimator buttonAnimatorX = ObjectAnimator.ofFloat(((WidgetSubRetentionPageBinding) binding).confirmButton, View.SCALE_X, 0.95f, 1.0f);
                    buttonAnimatorX.setDuration(pulseDuration);
                    buttonAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
                    buttonAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);

                    ObjectAnimator buttonAnimatorY = ObjectAnimator.ofFloat(((WidgetSubRetentionPageBinding) binding).confirmButton, View.SCALE_Y, 0.95f, 1.0f);
                    buttonAnimatorY.setDuration(pulseDuration);
                    buttonAnimatorY.setRepeatMode(ValueAnimator.REVERSE);
                    buttonAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);

                    pulseAnimator = new AnimatorSet();
                    pulseAnimator.playTogether(buttonAnimatorX, buttonAnimatorY);

                    pulseAnimator.setStartDelay(pulseDelay); // 设置自动开始延迟
                    pulseAnimator.start();
                }
            }).start();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hide(PurchaseActivity activity) {
        // If hide arrives before the slide-up ends, the spacer is still gone, so this returns true
        // and leaves the running slide-up alone.
        if (isShowing(activity)) {
            animate().translationY(0.0F).setDuration(200L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Relies on show's slide-up having finished: the same callback that made the
                    // spacer visible also built pulseAnimator.
                    pulseAnimator.cancel();
                    ((ActivityPurchaseBinding) activity.binding).spacer.setVisibility(GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    activity.exitIfRequired();
                }
            }).start();
            // Returns false at once, although the slide-down and exitIfRequired only complete when
            // the animation ends.
            return false;
        } else {
            return true;
        }
    }
}
