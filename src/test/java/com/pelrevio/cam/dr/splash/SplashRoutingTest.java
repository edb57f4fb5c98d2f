/*
 * Drives the splash screen under Robolectric against a local stub server and checks which screen
 * it opens, and with what "from" extra, for each served plan name, swap flag, show count, sign
 * type, subscription state and launch flags. server copies the stub data once into a temp folder
 * and points the app at it. Before each launch, route rewrites that folder's config.json. Cases
 * share static singletons (LaunchFlags, PurchaseStatus, AppSession), so each case depends on the
 * flags the earlier ones left set. The last part checks when the splash gives up waiting and which
 * value its timeout event carries.
 */
package com.pelrevio.cam.dr.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.track.TrackHelper;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.pelrevio.cam.dr.*;
import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.swap.SplashSwapActivity;

import java.io.File;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.AppSession;
import app.user.PurchaseStatus;
import server.StubServer;
import state.LaunchFlags;
import subscription.SubscriptionStatus;

/** Where the splash leads per served plan, guide flag and user state; the 24-s wait. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    /**
     * Temp copy of the stub data that the server serves; route overwrites its config.json for each
     * case.
     */
    static Path dir;
    /**
     * Unedited config text read once, the base that plan edits.
     */
    static String config;

    @BeforeClass
    public static void server() throws Exception {
        dir = Files.createTempDirectory("core-routing");
        Path data = new File("stubs/server/data").toPath();
        // Files.walk yields a folder before its contents, so copying a folder creates it empty
        // before its files are copied in; the root is skipped because dir already exists.
        try (Stream<Path> files = Files.walk(data)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                if (!p.equals(data)) Files.copy(p, dir.resolve(data.relativize(p)));
            }
        }
        // Read from the source data, so later writes to the copy never alter the base.
        config = Files.readString(data.resolve("config.json"));
        // Port 0 lets the server pick a free port; its url is what the app reads from cam.server.
        System.setProperty("cam.server", StubServer.start(0, dir.toFile()).url);
    }

    /** Serves the config, starts the splash, lets it load, asks it to leave; it leaves once only. */
    private static Intent route(String served, boolean force) throws Exception {
        Files.writeString(dir.resolve("config.json"), served);
        // Clears the loaded flag so the new launch fetches the freshly written config instead of
        // keeping the last case's.
        AppSession.instance.showTaskConfig.configLoaded = false;
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun run = AppRun.launch(false);
        SplashActivity splash = (SplashActivity) run.current();
        // Waits until a new dialog shows, up to 200 steps of 100 ms (20 s of app time).
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == before; i++) run.run(100);
        splash.navigateAfterSplash(force);
        // getNextStartedActivity also removes the intent from the queue, so the check below sees
        // only later starts.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Asks again, forced whenever the first call left; the null check below proves no second
        // screen is started.
        splash.navigateAfterSplash(next != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 300 ms lets the finish take effect, so the splash is finishing exactly when it started a
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(next != null, splash.isFinishing());
        return next;
    }

    /**
     * Sets plan.name, plan.purchase.show_total_count and content.swap_enabled on a fresh copy of
     * the base; put returns the same object, which makes the chain work.
     */
    private static String plan(String name, boolean swap, int total) throws Exception {
        JSONObject c = new JSONObject(config);
        c.getJSONObject("plan").put("name", name).getJSONObject("purchase").put("show_total_count", total);
        c.getJSONObject("content").put("swap_enabled", swap);
        return c.toString();
    }

    /**
     * A null from means the intent carries no "from" extra.
     */
    private static void assertRoute(Class<?> screen, String from, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(from, next.getStringExtra("from"));
    }

    private static List<String> timeouts() throws Exception {
        List<String> out = new ArrayList<>();
        // Iterates a copy of the recorded events and keeps, in order, the "value" of each
        // start_page_show_timeout event.
        for (TrackHelper.Event e : new ArrayList<>(TrackHelper.getInstance().events)) {
            if (e.name.equals("start_page_show_timeout")) out.add(e.params.getString("value"));
        }
        return out;
    }

    @Test
    public void routesAndTimeout() throws Exception {
        // First start with the guide on; later cases clear these flags one at a time.
        LaunchFlags.firstStart = LaunchFlags.guideEnabled = true;
        // No config: no unforced leave; forced, no plan means the paywall (which hands on to Home).
        assertNull(route("{", false));
        assertRoute(PurchaseActivity.class, "FirstStart", route("{", true));
        // "pln_none" goes straight to Home with no "from".
        assertRoute(HomeActivity.class, null, route(plan("pln_none", true, 3), false));
        Intent guide = route(plan("pln_2", true, 3), false);
        // "pln_2" opens the guide screen, which carries the plan name.
        assertRoute(SplashBootActivity.class, null, guide);
        assertEquals("pln_2", guide.getStringExtra("name"));
        // "pln_3" opens the swap screen; "pln_4" with swap off falls back to the paywall.
        assertRoute(SplashSwapActivity.class, null, route(plan("pln_3", true, 3), false));
        assertRoute(PurchaseActivity.class, "FirstStart", route(plan("pln_4", false, 3), false));
        // Shows used up: the paywall, not the guide.
        assertRoute(PurchaseActivity.class, "FirstStart", route(plan("pln_2", true, 0), false));
        // An "unsign" sign type sends even the guide plan to Home; it is reset right after.
        PurchaseStatus.INSTANCE.config.signType = "unsign";
        assertRoute(HomeActivity.class, null, route(plan("pln_2", true, 3), false));
        PurchaseStatus.INSTANCE.config.signType = null;
        PurchaseStatus.INSTANCE.config.subscriptionStatus = SubscriptionStatus.Subscribed;
        // A subscribed user reaches Home even when the config is broken.
        assertRoute(HomeActivity.class, null, route("{", false));
        PurchaseStatus.INSTANCE.config.subscriptionStatus = SubscriptionStatus.NotSubscribed;
        LaunchFlags.firstStart = false;
        // With firstStart off, the paywall is opened from "NoFirstStart".
        assertRoute(PurchaseActivity.class, "NoFirstStart", route(plan("pln_1", true, 3), false));
        LaunchFlags.guideEnabled = false;
        assertRoute(PurchaseActivity.class, "NoFirstStart", route(plan("pln_3", true, 3), false));
        // Privacy served without the dialog flag still asks consent; tips without the policy names show plain.
        route(new JSONObject(config).put("privacy", new JSONObject().put("first_tips", "请同意后使用。")).toString(), false);
        // The message shows the served tips text unchanged.
        assertEquals(List.of("请同意后使用。"), AppRun.texts(AppRun.dialog().findViewById(R.id.message)));

        // The config fails: consent is still asked, and the wait ends at 24 s (event 5, "1" on a first start).
        LaunchFlags.firstStart = true;
        // Clears the loaded and active configs so nothing from earlier cases lets the splash skip
        // its wait.
        AppSession.instance.showTaskConfig.configLoaded = false;
        AppSession.instance.showTaskConfig.activeSubConfig = null;
        Files.writeString(dir.resolve("config.json"), "{");
        AppRun run = AppRun.launch(false);
        SplashActivity splash = (SplashActivity) run.current();
        run.run(1000);
        run.tap(AppRun.dialog().findViewById(R.id.st_submit));
        // 1 s plus 22 s: still on the splash with no timeout event, so it has not given up yet.
        run.run(22_000);
        assertTrue(run.current() == splash && !splash.isFinishing() && timeouts().isEmpty());
        // It reaches Home within the next 3 s, around the 24-s mark.
        run.runUntil(HomeActivity.class, 3_000);
        assertEquals(List.of("1"), timeouts());
        // A later start whose open ad doesn't fill waits out the same 24 s.
        LaunchFlags.firstStart = false;
        GMBaseAd.noFill = true; // last use of this JVM
        AppSession.instance.splashAd.recycle(); // the open ad loaded by the previous process
        run = AppRun.launch(false);
        run.run(22_000);
        assertTrue(run.current() instanceof SplashActivity);
        run.runUntil(HomeActivity.class, 3_000);
        // The later start logs "0", appended after the first start's "1".
        assertEquals(List.of("1", "0"), timeouts());
    }
}
