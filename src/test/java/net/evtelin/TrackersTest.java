/*
 * Exercises the verify, active and eCPM trackers against the stub server. DEAD, a loopback address
 * with nothing listening, forces failures. Outcomes are read from the server's call log, listener
 * counters, MobclickAgent "track" events and TrackHelper events.
 */
package net.evtelin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.track.TrackHelper;

import com.pelrevio.cam.dr.AppRun;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.PrefsStore;
import app.tracking.AttributionTracker;
import app.tracking.TrackCallback;

/** Verify retries, upgrade-only replies, the buyers' active ping and eCPM queue. */
@RunWith(RobolectricTestRunner.class)
public class TrackersTest {
    /**
     * Port 1 on loopback refuses connections, so each request fails at once.
     */
    static final String DEAD = "http://127.0.0.1:1";
    /**
     * Successes in [0] and failures in [1], shared by every listener verify adds; JUnit makes a
     * new instance per test, so both start at zero.
     */
    final int[] results = new int[2];

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Before
    public void freshProcess() {
        // Dropping the singleton gives each test a fresh attribution tracker.
        AttributionTracker.instance = null;
        // Resets the address in case a test left DEAD set.
        System.setProperty("cam.server", AppRun.server.url);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Same loop as elsewhere: 20 ms real sleep plus 100 ms of looper time per round, up to 250
        // rounds, then it asserts the condition held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private VerifyTracker verify() {
        VerifyTracker v = new VerifyTracker();
        v.listeners.add(new TrackCallback() {
            @Override public void onSuccess() { results[0]++; }
            @Override public void onFailure() { results[1]++; }
        });
        // The start time is set to now just before the request is made.
        v.startTime = System.currentTimeMillis();
        return v;
    }

    /** Failures logged as "track" events under the key. */
    private static int failures(String key) {
        int n = 0;
        // Counts, from a copy of the recorded events, those with id "track" whose params contain
        // the key.
        for (MobclickAgent.Event e : new ArrayList<>(MobclickAgent.events)) {
            if (e.id.equals("track") && e.params.containsKey(key)) n++;
        }
        return n;
    }

    private static List<String> calls(int from) {
        List<String> all = AppRun.server.trackerCalls();
        // Only the calls logged since index from, as a view of the server's list.
        return all.subList(from, all.size());
    }

    @Test
    public void verifyCountsUpgradesAndTriesThreeTimes() throws Exception {
        int before = AppRun.server.trackerCalls().size();
        verify().requestVerify();
        until(() -> results[0] == 1);
        // The same reply again changes nothing and reports nothing.
        verify().requestVerify();
        // The second request reaches the server, and 300 ms more leaves room for a late callback
        // before the counters are checked.
        until(() -> calls(before).size() == 2);
        Thread.sleep(300);
        assertEquals(1, results[0]);
        // The stored user_type is still 0 after both replies.
        assertEquals(0, new PrefsStore("track_info").getInt("user_type", -1));

        System.setProperty("cam.server", DEAD);
        verify().requestVerify();
        // One failure reaches the listener only after three failed tries, each logged under
        // "verification".
        until(() -> results[1] == 1 && failures("verification") == 3);
        Thread.sleep(300);
        assertEquals(3, failures("verification"));
        // The last TrackHelper event is the failure report, with both an error and a duration.
        TrackHelper.Event fail = TrackHelper.getInstance().events.get(TrackHelper.getInstance().events.size() - 1);
        assertEquals("af_get_fail", fail.name);
        assertTrue(fail.params.has("error") && fail.params.has("duration"));
    }

    @Test
    public void buyersPingAfter25MinutesAndSendEcpmInOrder() throws Exception {
        // Marks the user as non-organic, a buyer, which makes the active ping apply.
        AttributionTracker.getInstance().updateFromAttribution(Map.of("af_status", "Non-organic"));
        int before = AppRun.server.trackerCalls().size();
        // Last active 10 minutes ago, so the 25-minute ping is due 15 minutes later: nothing after
        // 14, one call after the 15th.
        PrefsStore.getDefault().commitValue("use_active_time", System.currentTimeMillis() - 10 * 60_000L);
        ActiveTracker.INSTANCE.scheduleActive();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        Thread.sleep(300);
        assertEquals(0, calls(before).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        until(() -> calls(before).size() == 1);
        assertTrue(calls(before).get(0).startsWith("/cn/track/event/rd1?"));

        // A failed report is kept and sent again 2 s later, ahead of the rest of the queue.
        System.setProperty("cam.server", DEAD);
        // All three start while the server is unreachable, so the first send fails.
        EcpmTracker.INSTANCE.enqueue("a", "1");
        EcpmTracker.INSTANCE.enqueue("b", "2");
        EcpmTracker.INSTANCE.enqueue("c", "3");
        Thread.sleep(500);
        System.setProperty("cam.server", AppRun.server.url);
        // The ping is call 0, so 4 calls means a, b and c each arrived once.
        until(() -> calls(before).size() == 4);
        List<String> sent = calls(before);
        assertTrue(failures("ecpm") > 0);
        // Despite its failure, a is still sent first, ahead of b and c.
        assertTrue(sent.get(1).endsWith("&ad_unit_id=a&ecpm=1"));
        assertTrue(sent.get(2).endsWith("&ad_unit_id=b&ecpm=2"));
        assertTrue(sent.get(3).endsWith("&ad_unit_id=c&ecpm=3"));
    }
}
