/*
 * Runs a later start of an install that the test server attributes to a campaign. It covers the
 * open ad on the splash, skipping to the paywall, the buyer's tracker calls and stored values, and
 * then the hot-start ad after time in the background. away() fakes that time by pausing and
 * stopping the screens and then shifting the ActivityMonitor's background start into the past. The
 * static no-fill switch is set back in finally.
 */
package com.pelrevio.cam.dr.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import androidx.lifecycle.track.TrackHelper;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.pelrevio.cam.dr.*;
import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.retention.MaskCoreLayout;
import com.pelrevio.cam.dr.splash.host.HotSplashActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lifecycle.LifecycleDispatcher;
import monitor.ActivityMonitor;

/** A later start of a paid-campaign install: open ad, hot-start ad, buyer reports. */
@RunWith(RobolectricTestRunner.class)
public class LaterStartTest {

    @BeforeClass
    public static void server() {
        // The campaign set on the server makes the attribution reply non-organic.
        AppRun.startServer().setCampaign("spring", "tiktok");
    }

    @Test
    public void openAdThenHotStartAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Consent is stored and the start bookkeeping replayed, so the launch skips the consent
        // dialog and the guide.
        app.getSharedPreferences("app_info", 0).edit().putBoolean("alert_agreed", true).commit();
        FirstStartTest.restartProcess();
        AppRun run = AppRun.launch(false);
        SplashActivity splash = (SplashActivity) run.current();
        ViewGroup box = splash.findViewById(R.id.insert_container);
        // Polls up to 200 × 100 ms = 20 s of run time for the ad view to attach, then runs 2 s
        // more.
        for (int i = 0; i < 200 && box.getChildCount() == 0; i++) run.run(100);
        run.run(2000);
        assertEquals(List.of("广告", "跳过"), AppRun.texts(box));
        assertTrue(run.current() == splash && !splash.isFinishing());
        // The second child of the ad's first child is its skip control.
        run.tap(((ViewGroup) box.getChildAt(0)).getChildAt(1)); // skip
        PurchaseActivity paywall = run.runUntil(PurchaseActivity.class, 1_000);
        assertEquals("NoFirstStart", paywall.getIntent().getStringExtra("from"));

        // Buyer: stored, reported, active ping (none stored yet) and the eCPM queue.
        for (int i = 0; i < 200 && AppRun.server.trackerCalls().size() < 3; i++) run.run(100);
        List<String> calls = AppRun.server.trackerCalls();
        assertTrue(calls.get(1).startsWith("/cn/track/event/rd1?package_name=com.pelrevio.cam.dr&androidid="));
        assertTrue(calls.get(2).endsWith("&ad_unit_id=0&ecpm=1"));
        // A campaign buyer is stored as user_type 2, and an active time is written.
        assertEquals(2, app.getSharedPreferences("track_info", 0).getInt("user_type", 0));
        assertTrue(app.getSharedPreferences("app_core_data", 0).getLong("use_active_time", 0) > 0);
        assertEquals(List.of("status:Non-organic, campaign:spring, media:tiktok, "), FirstStartTest.umeng("use_info_custom"));
        assertEquals("0", TrackHelper.getInstance().events.get(0).params.getString("flag"));

        // Close the paywall, close the mask layout it shows, then close again to reach Home.
        run.tap(paywall.findViewById(R.id.iv_close));
        run.run(1500);
        run.tap(((MaskCoreLayout) paywall.findViewById(R.id.mask_layout)).binding.closeButton);
        run.tap(paywall.findViewById(R.id.iv_close));
        run.runUntil(HomeActivity.class, 5_000);
        run.run(1000);

        // Hot start: only after 30 s away; the ad shows, Back is ignored, its end closes the screen.
        away(run, 10_000);
        assertNull(shadowOf(app).peekNextStartedActivity());
        away(run, 31_000);
        HotSplashActivity hot = run.runUntil(HotSplashActivity.class, 500);
        run.run(500);
        assertTrue(AppRun.texts(hot.findViewById(R.id.insert_container)).contains("广告"));
        // Back is ignored while the hot-start ad shows; only the ad's end finishes the screen.
        hot.onBackPressed();
        assertFalse(hot.isFinishing());
        run.run(5000);
        assertTrue(hot.isFinishing() && run.current() instanceof HomeActivity);
        // No fill: it closes at once.
        GMBaseAd.noFill = true;
        try {
            away(run, 31_000);
            // With no fill the hot screen is still started, then closes within 300 ms of run time,
            // leaving Home on top.
            assertEquals(HotSplashActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
            run.run(300);
            assertTrue(run.current() instanceof HomeActivity);
        } finally {
            GMBaseAd.noFill = false;
        }
    }

    /** All screens go to the background, ms pass on the app's monitor, then the top one returns. */
    private static void away(AppRun run, long ms) throws Exception {
        for (ActivityController<? extends Activity> screen : run.screens) {
            // Only the top screen is resumed, so only it is paused; every screen not yet destroyed
            // is stopped so the started count reaches 0.
            if (screen == run.top()) screen.pause();
            if (!screen.get().isDestroyed()) screen.stop();
        }
        // The registered lifecycle callbacks sit in a private field of Application, read by
        // reflection to reach the app's ActivityMonitor.
        Field f = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        f.setAccessible(true);
        for (Object callback : (List<?>) f.get(RuntimeEnvironment.getApplication())) {
            if (callback instanceof LifecycleDispatcher) {
                ActivityMonitor monitor = ((LifecycleDispatcher) callback).monitor;
                assertEquals(0, monitor.startedCount);
                // Moving backgroundSince back by ms makes the monitor see that much time away
                // without waiting.
                monitor.backgroundSince -= ms;
            }
        }
        // Restarting and resuming the top screen brings the app to the foreground, where the
        // monitor decides whether to start the hot-start ad.
        run.top().restart().resume();
    }
}
