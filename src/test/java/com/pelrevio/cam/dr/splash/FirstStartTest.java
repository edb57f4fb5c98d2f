/*
 * Covers a first launch: install bookkeeping in the "app_info" preferences and the static
 * LaunchFlags, accepting consent, stepping through three guide pages to the paywall, and the
 * organic attribution reply with its reports. The second test replays the app's start bookkeeping
 * with restartProcess to act as later process starts on the same stored data. It also checks the
 * 24-hour rule for the guide flag. The helpers read MobclickAgent's event list.
 */
package com.pelrevio.cam.dr.splash;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import androidx.lifecycle.track.TrackHelper;

import com.pelrevio.cam.dr.*;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppContext;
import app.tracking.DeviceIdHelper;
import app.user.PurchaseStatus;
import state.LaunchFlags;

/** First run: install info, consent accepted, the guide of a "pln_2" plan, the paywall, organic attribution. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    static SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static List<String> umeng(String id) {
        List<String> out = new ArrayList<>();
        // The events list is copied before looping so events added during the loop cannot disturb
        // the iteration.
        for (MobclickAgent.Event e : new ArrayList<>(MobclickAgent.events)) {
            if (e.id.equals(id)) out.add(e.value);
        }
        return out;
    }

    @Test
    public void consentGuideAndPaywall() throws Exception {
        AppRun run = AppRun.launch(false);
        SplashActivity splash = (SplashActivity) run.current();
        SharedPreferences info = prefs("app_info");
        // The default true means a false here proves the start code wrote the flag.
        assertFalse(info.getBoolean("is_first_start", true));
        assertEquals(LaunchFlags.installTime, info.getLong("install_timer", 0));
        assertEquals(1, info.getInt("launch_count", 0));
        assertTrue(LaunchFlags.firstStart && LaunchFlags.guideEnabled && info.getLong("first_show_timer", 0) > 0);
        assertTrue(PurchaseStatus.INSTANCE.config != null && UMConfigure.appKey != null);
        assertSame(splash, AppContext.getTopActivity());

        run.run(1000);
        // No tracker call may happen before consent; the first call is checked after the guide.
        assertTrue(AppRun.server.trackerCalls().isEmpty()); // nothing before consent
        run.tap(AppRun.dialog().findViewById(R.id.st_submit));
        assertNull(AppRun.dialog());
        assertTrue(info.getBoolean("alert_agreed", false));

        SplashBootActivity guide = run.runUntil(SplashBootActivity.class, 5_000);
        run.run(300);
        assertTrue(splash.isFinishing());
        assertEquals(3, guide.guideAdapter.getCount());
        // On each page the indicator marks only the current dot, the page's show event is logged
        // once, and tapping next moves on; after the third page it leads to the paywall.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, guide.binding.viewPager.getCurrentItem());
            for (int d = 0; d < 3; d++) {
                assertEquals(d == page, guide.binding.indicator.findViewHolderForAdapterPosition(d).itemView
                        .findViewById(R.id.indicator).isSelected());
            }
            assertEquals(1, umeng("sub_guide_" + (page + 1) + "_show").size());
            run.tap(guide.binding.subscribeNext.binding.getRoot());
        }
        PurchaseActivity paywall = run.runUntil(PurchaseActivity.class, 3_000);
        assertEquals("FirstStart", paywall.getIntent().getStringExtra("from"));
        assertTrue(guide.isFinishing());

        // Attribution: organic reply stored and reported; no follow-up pings for non-buyers.
        List<String> calls = AppRun.server.trackerCalls();
        // Exactly one verify call, carrying the package name and this device's Android id.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("/cn/track/verify?package_name=com.pelrevio.cam.dr&androidid=" + DeviceIdHelper.getAndroidId()));
        // Organic is stored as user_type 0; the -100 default tells a missing value apart from 0.
        assertEquals(0, prefs("track_info").getInt("user_type", -100));
        assertEquals(List.of("status:organic, media:organic, "), umeng("use_info_custom"));
        assertEquals(1, umeng("use_info").size());
        assertEquals("organic", TrackHelper.getInstance().afInfo.get("af_status"));
        TrackHelper.Event suc = TrackHelper.getInstance().events.get(0);
        assertEquals("af_get_suc", suc.name);
        // Flag "1" here for organic; the campaign install in LaterStartTest gets "0".
        assertEquals("1", suc.params.getString("flag"));
    }

    /** Later process starts: install time kept, guide flag at most once per 24 h. */
    @Test
    public void laterProcessStarts() {
        SharedPreferences info = prefs("app_info");
        long install = info.getLong("install_timer", 0);
        long shown = info.getLong("first_show_timer", 0);
        restartProcess();
        // A second start is not a first start and, within 24 h of the last showing, does not
        // enable the guide; install time and showing time stay unchanged.
        assertFalse(LaunchFlags.firstStart || LaunchFlags.guideEnabled);
        assertEquals(install, LaunchFlags.installTime);
        assertEquals(shown, info.getLong("first_show_timer", 0));
        assertEquals(2, info.getInt("launch_count", 0));

        // Moves the last showing back by 24 h plus 1 ms: with shown = T it becomes T - 86,400,001,
        // just past the window.
        info.edit().putLong("first_show_timer", shown - 24 * 3600_000L - 1).commit();
        restartProcess();
        // The guide is enabled again and the showing time is rewritten to now, at least the old
        // value.
        assertTrue(LaunchFlags.guideEnabled && info.getLong("first_show_timer", 0) >= shown);
        assertEquals(install, info.getLong("install_timer", 0));
        assertEquals(3, info.getInt("launch_count", 0));
    }

    /** The app's start bookkeeping again, on the same data, with a new process's flags. */
    static void restartProcess() {
        // The flags are static and are only set by the start code, so they are cleared first to
        // act like a new process.
        LaunchFlags.firstStart = LaunchFlags.guideEnabled = false;
        // A new app object's attachBaseContext runs on the existing base context, so it sees the
        // same stored preferences.
        new TimeSpaceCamApp().attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
    }
}
