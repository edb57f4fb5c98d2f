/*
 * Splash for the HOT_START ad slot: it asks for an ad session and, if that session can load,
 * starts it along with a 24-second timeout, otherwise it finishes at once. While started is true
 * the back button does nothing, and the timeout closes the activity if it is still open. finish
 * also clears the ad session's holder and cancels the timer.
 */
package com.pelrevio.cam.dr.splash.host;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import app.ads2.AdGate;
import app.ads2.AdSession;
import app.dialog.BaseBindingActivity;

import com.pelrevio.cam.dr.databinding.ActivitySplashBinding;

import hotsplash.HotSplashAdListener;

import adslot.AdSlot;

public class HotSplashActivity extends BaseBindingActivity<ActivitySplashBinding> {

    public AdSession hotSplashAd;

    public boolean started;
    public HotSplashCountDownTimer timeoutTimer;

    public HotSplashActivity() {
        // 4000 * 6 gives 24000 ms with one-second ticks; the ticks do nothing, and only onFinish
        // acts.
        this.timeoutTimer = new HotSplashCountDownTimer(4000 * 6, 1000);
    }

    @Override
    public final void finish() {
        // Any error from releasing the ad holder or cancelling the timer is caught and printed, so
        // finish never throws to its caller.
        try {
            super.finish();
            hotSplashAd.adHolder = null;
            timeoutTimer.cancel();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setupBinding(ActivitySplashBinding binding) {
        boolean canShowAd;
        Drawable drawable = binding.splashImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        hotSplashAd = AdGate.INSTANCE.createAdSession(AdSlot.HOT_START, new HotSplashAdListener(this));
        // A null session, or one that cannot load, means no ad will show, so the activity closes
        // right away without starting the timer.
        if (hotSplashAd == null || !hotSplashAd.canLoad()) {
            canShowAd = false;
        }else{
            hotSplashAd.start(true);
            canShowAd = true;
        }
        if (canShowAd) {
            started = true;
            timeoutTimer.start();
        } else {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored while the ad flow runs.
        if (started) {
            return;
        }
        super.onBackPressed();
    }

    private class HotSplashCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public HotSplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (started) {
                finish();
            }
        }
    }
}
