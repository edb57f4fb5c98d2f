/*
 * Splash screen that waits for startup config or a splash ad and then sends the user to home, a
 * guide, a swap screen or the purchase screen. setupBinding either starts services at once, when
 * AdGate reports alertAgreed, or leaves a start listener on the shared session. A 24-second
 * countdown drives the wait: on a first start it moves on as soon as the user is premium or the
 * config is loaded, otherwise it tries once to show a loaded splash ad, and onFinish forces
 * navigation unless an ad is still awaited. The navigating flag makes sure only the first
 * navigation call routes.
 */
package com.pelrevio.cam.dr.splash;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import app.ads.ShowTaskConfig;
import app.ads2.AdGate;
import app.ads2.SplashCallback;
import app.config.ModelInfo;
import app.core.AppContext;
import app.dialog.BaseBindingActivity;
import app.user.PurchaseStatus;

import guide.SplashAdShowCallback;

import app.session.AppSession;
import core.StartConfigListener;

import com.pelrevio.cam.dr.databinding.ActivitySplashBinding;
import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.swap.SplashSwapActivity;

import app.analytics.AnalyticsEvent;

import app.purchase.PurchaseSession;

import state.LaunchFlags;

public class SplashActivity extends BaseBindingActivity<ActivitySplashBinding> {

    public static final int DEFAULT_FLAG2 = 0;

    public boolean navigating;
    public boolean waitingForAd;
    public boolean adFailed;
    public boolean timedOut;

    public SplashCountDownTimer splashTimer;

    public SplashActivity() {
        super();
        // 6000 * 4 gives 24000 ms with a tick every 1000 ms, so onTick polls about once a second
        // for up to 24 seconds.
        splashTimer = new SplashCountDownTimer(6000 * 4, 1000);
    }

    @Override
    public final void setupBinding(ActivitySplashBinding binding) {
        AppSession session = AppSession.instance;
        SplashCallback splashCallback = new SplashCallback(this, 4);
        StartConfigListener listener = new StartConfigListener(this, splashCallback);
        // Without agreement the listener stays on the session instead; onDestroy clears it again.
        if (AdGate.INSTANCE.alertAgreed) {
            splashCallback.initServices();
        } else {
            session.startListener = listener;
        }

        session.startTime = System.currentTimeMillis();
        AppContext.postOnBackground(new androidx.core.widget.a_2(session, 12));
        Drawable drawable = binding.splashImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    // Leaves the splash screen once, when forced or when the user is premium or the config is loaded.
    public final void navigateAfterSplash(boolean force) {
        PurchaseSession session = PurchaseSession.FirstStart;
        PurchaseSession noFirstStart = PurchaseSession.NoFirstStart;
        // Later calls from onTick or onFinish return here once routing has begun.
        if (navigating) return;
        ShowTaskConfig showTaskConfig = AppSession.instance.ads.taskConfig;
        // Without force, a free user whose config has not loaded stays on the splash and a later
        // tick retries.
        if (force || PurchaseStatus.INSTANCE.isPremium() || showTaskConfig.configLoaded) {
            navigating = true;
            ModelInfo modelInfo = showTaskConfig.activeSubConfig;
            String name = "";
            if (modelInfo != null) {
                name = modelInfo.name;
            }
            // Premium users, unsigned users and configs whose name contains pln_none go straight
            // home. With no active sub-config none of the name checks match, so a free user takes
            // the purchase route.
            if (PurchaseStatus.INSTANCE.isPremium() || name.contains("pln_none") || PurchaseStatus.INSTANCE.isUnsigned()) {
                startActivity(new Intent(this, HomeActivity.class));
            } else {
                // With the guide enabled and checkShow passing, pln_2 opens the boot guide, pln_3
                // or pln_4 opens the swap screen only when swapEnabled, and anything else opens
                // purchase; for example pln_3 with swapEnabled false ends at the purchase screen.
                if (LaunchFlags.guideEnabled && showTaskConfig.checkShow().first) {
                    if (name.contains("pln_2")) {
                        startActivity(new Intent(this, SplashBootActivity.class).putExtra("name", name));
                    } else if ((name.contains("pln_3") || name.contains("pln_4")) && showTaskConfig.getAppContent().swapEnabled) {
                        startActivity(new Intent(this, SplashSwapActivity.class));
                    } else {
                        PurchaseActivity.start(this, LaunchFlags.firstStart ? session : noFirstStart);
                    }
                }else{
                    // The session kind defaults to FirstStart and becomes NoFirstStart on later
                    // launches.
                    if (!LaunchFlags.firstStart) {
                        session = noFirstStart;
                    }
                    PurchaseActivity.start(this, session);
                }
            }
            // A follow-up task is posted on the main thread 200 ms after the next screen is
            // started.
            AppContext.postDelayedOnMain(new androidx.core.widget.a_2(this, 10), 200);
        }
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Resetting the flags and dropping the session's start listener and ad callback stops them
        // from pointing at this destroyed activity; cancelling the timer stops any later tick from
        // navigating.
        navigating = false;
        waitingForAd = false;
        adFailed = false;
        timedOut = false;
        AppSession session = AppSession.instance;
        session.startListener = null;
        session.ads.splashAd.loadState.callback = null;
        splashTimer.cancel();
    }

    private class SplashCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override public void onTick(long millisUntilFinished) {
            // On a first start no splash ad is attempted; the tick only waits for premium status
            // or a loaded config and then forces navigation.
            if (LaunchFlags.firstStart) {
                boolean initialized = PurchaseStatus.INSTANCE.isPremium() || AppSession.instance.ads.taskConfig.configLoaded;
                if (initialized) {
                    navigateAfterSplash(true);
                }
            } else {
                // Once an ad is on screen, waitingForAd stops further show attempts.
                if (!waitingForAd) {
                    boolean initialized = PurchaseStatus.INSTANCE.isPremium() || AppSession.instance.ads.splashAd.loadState.loaded;
                    if (initialized) {
                        if (AppSession.instance.ads.splashAd.show(new SplashAdShowCallback(SplashActivity.this))) {
                            waitingForAd = true;
                        } else {
                            adFailed = true;
                            // timedOut stays false until onFinish, so here navigation only happens
                            // if premium or config is ready; otherwise adFailed lets onFinish
                            // force it.
                            navigateAfterSplash(timedOut);
                        }
                    }
                }
            }
        }

        @Override public void onFinish() {
            timedOut = true;
            // If an ad was shown without failing and is still awaited, onFinish does not navigate.
            if (adFailed || !waitingForAd) {
                navigateAfterSplash(true);
            }
            AnalyticsEvent event = new AnalyticsEvent(5);
            // Reports 1 on a first start and 0 otherwise.
            event.putValue(LaunchFlags.firstStart ? "1" : "0");
            event.report();
        }
    }
}
