/*
 * Runs under Robolectric against a local server started once for the class: loads the app
 * session's start config, checks the values it applied, then drives the paywall and retention
 * quotas of the show config. Setting the config's day to a past date makes its next check treat
 * the current day as new.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adslot.AdSlot;
import app.session.AppSession;

/** The start config applied, and the paywall and retention show quotas. */
@RunWith(RobolectricTestRunner.class)
public class ShowRulesTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    private static void paywall() {
        // Takes the paywall through its whole lifecycle, opened from the inner entry, as one show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class).putExtra("from", "Inner");
        Robolectric.buildActivity(PurchaseActivity.class, intent).setup().pause().stop().destroy();
    }

    @Test
    public void configAndQuotas() throws Exception {
        AppSession session = AppSession.instance;
        ShowTaskConfig task = session.showTaskConfig;
        // Before the config loads, the check carries no second value.
        assertNull(task.checkShow().second);
        session.load();
        // Polls up to 250 times, sleeping 20 ms and idling the main looper 100 ms each round, so
        // results posted to the main thread can apply.
        for (int i = 0; i < 250 && !task.configLoaded; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(task.configLoaded);
        assertEquals("010-00000000", session.store.load().phone);
        assertTrue(session.store.get().timeMachineEnabled && session.store.get().enabled);
        assertEquals("pln_2", task.activeSubConfig.name);
        assertEquals("slot_hot_start", session.adManager.getAd(AdSlot.HOT_START).id);
        assertSame(AdSlot.OPEN_START_FIRST, session.splashAd.slot);

        // One counted paywall show a day, three in all; the day counter starts again each day.
        assertTrue(task.checkShow().first);
        paywall();
        assertEquals(1, task.store.getInt("show_total_count", 0));
        assertFalse(task.checkShow().first);
        paywall();
        // The refused second open on the same day is not counted.
        assertEquals(1, task.showTotalCount);
        for (int day = 2; day <= 3; day++) {
            task.day = "19700101";
            assertTrue(task.checkShow().first);
            paywall();
            assertEquals(day, task.store.getInt("show_total_count", 0));
        }
        task.day = "19700101";
        assertFalse(task.checkShow().first);
        // The day counter was reset for the new day, yet the total of three still refuses the
        // show.
        assertEquals(0, task.currentDayShowCount);
        // A fresh instance reads the same total, so the count is kept in storage.
        assertEquals(3, new ShowTaskConfig().showTotalCount);

        // The retention panel: the reconfirm quota, likewise.
        for (int day = 1; day <= 3; day++) {
            assertTrue(task.canShowCancel());
            task.recordCancel();
            assertFalse(task.canShowCancel());
            task.day = "19700101";
        }
        assertFalse(task.canShowCancel());
        assertEquals(3, new ShowTaskConfig().cancelTotalCount);
    }
}
