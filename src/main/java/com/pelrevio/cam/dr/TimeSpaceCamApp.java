/*
 * Sets up process-wide state at startup. attachBaseContext runs before any activity exists: it
 * fills the shared AppContext handlers and the LaunchFlags values from the "app_info" preferences.
 * onCreate then wires billing, the SDK configuration, an activity lifecycle listener and the
 * analytics pre-initialisation. Later code reads AppContext and LaunchFlags as plain static
 * fields, so they must be set here first.
 */
package com.pelrevio.cam.dr;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;

import com.umeng.commonsdk.UMConfigure;

import app.core.ActivityTracker;
import app.core.AppContext;
import app.storage.PrefsStore;
import app.user.PurchaseStatus;

import billing.BillingManager;

import monitor.ActivityMonitor;

import lifecycle.LifecycleDispatcher;

import sdk.SdkConfig;

import state.LaunchFlags;

public class TimeSpaceCamApp extends Application {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Initialize basic data for settings and first launch.
        AppContext.application = this;
        AppContext.workerThread = new HandlerThread("application-thread");
        AppContext.workerThread.start();
        // The handler needs the worker thread's looper, and that looper exists only after start()
        // has run, so start must come first.
        AppContext.backgroundHandler = new Handler(AppContext.workerThread.getLooper());
        AppContext.mainHandler = new Handler(Looper.getMainLooper());

        PrefsStore prefsStore = new PrefsStore("app_info");
        LaunchFlags.firstStart = prefsStore.prefs.getBoolean("is_first_start", true);
        // The install time defaults to now. On the first launch it records the current moment, and
        // later launches read back the stored value.
        LaunchFlags.installTime = prefsStore.getLong("install_timer", System.currentTimeMillis());
        if (LaunchFlags.firstStart) {
            prefsStore.commitValues(
                    new Pair<>("is_first_start", false),
                    new Pair<>("install_timer", LaunchFlags.installTime)
            );
        }

        if (prefsStore.getInt("current_version", 1) != 1) {
            prefsStore.applyValue("current_version", 1);
        }

        long timer = prefsStore.getLong("first_show_timer", 0);
        // Turns the guide on at most once per 24 hours (24 * 60 * 60 * 1000 = 86,400,000 ms). With
        // no stored timer the default 0 makes the difference far larger than that, so the first
        // launch enables it.
        if (System.currentTimeMillis() - timer > 24 * 60 * 60 * 1000L) {
            timer = System.currentTimeMillis();
            LaunchFlags.guideEnabled = true;
            prefsStore.applyValue("first_show_timer", timer);
        }

        int launchCnt = prefsStore.getInt("launch_count", 0);
        // The pre-increment stores the new count, so a stored 4 becomes 5.
        prefsStore.applyValue("launch_count", ++launchCnt);

        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Subscription state, read by every premium check.
        PurchaseStatus.INSTANCE.config = new BillingManager();

        SdkConfig sdkConfig = SdkConfig.instance;
        sdkConfig.appId = "YOUR_APP_ID";
        sdkConfig.context = this;
        sdkConfig.initialized = true;

        LifecycleDispatcher dispatcher = new LifecycleDispatcher(new ActivityMonitor());
        registerActivityLifecycleCallbacks(dispatcher);

        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "100");
    }
}
