package com.pelrevio.cam.dr.purchase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.track.TrackHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityPurchaseBinding;
import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.purchase.retention.MaskCoreLayout;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;
import com.umeng.analytics.MobclickAgent;

import analytics.EventTracker;
import app.ads.ShowTaskConfig;
import app.config.ModelInfo;
import app.purchase.PreviewVideo;
import app.purchase.PurchaseSession;
import app.session.AppSession;
import app.storage.PrefsStore;
import app.tracking.DeviceIdHelper;
import net.evtelin.VerifyTracker;

/** The paywall from a launch entry, its counted show, and the retention mask on close. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    private static final List<AppRun> RUNS = new ArrayList<>();

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** The start config, loaded by the app's own loader as the splash does. */
    public static void loadConfig() throws InterruptedException {
        if (!AppSession.instance.showTaskConfig.configLoaded) {
            AppSession.instance.load();
        }
        // Each step moves the main-looper clock forward 20 ms and also sleeps 20 ms, for up to 250
        // steps, since the load completes in real time.
        for (int i = 0; i < 250 && !AppSession.instance.showTaskConfig.configLoaded; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("config loaded", AppSession.instance.showTaskConfig.configLoaded);
    }

    /** As PurchaseActivity.start(activity, source) opens it. */
    public static AppRun paywall(PurchaseSession source) {
        Application app = RuntimeEnvironment.getApplication();
        // The "from" extra carries the source's key, as the app's own launch does.
        AppRun run = AppRun.start(new Intent(app, PurchaseActivity.class).putExtra("from", source.key), false);
        RUNS.add(run);
        return run;
    }

    /** Destroys the screens a test left, so that the next test's lookups by class don't find them. */
    @After
    public void closeScreens() {
        for (AppRun run : RUNS) {
            // Destroyed newest first, so each screen goes before the one that opened it.
            for (int i = run.screens.size() - 1; i >= 0; i--) {
                run.screens.get(i).destroy();
            }
        }
        RUNS.clear();
    }

    public static JSONObject lastEvent(String name) {
        List<TrackHelper.Event> events = TrackHelper.getInstance().events;
        // Searches from the end, so the most recent event with that name is returned.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).name.equals(name)) {
                return events.get(i).params;
            }
        }
        throw new AssertionError("no event " + name);
    }

    @Test
    public void paywallShowsThePlanCountsTheShowAndOffersRetentionOnce() throws Exception {
        loadConfig();
        AppRun run = paywall(PurchaseSession.FirstStart);
        PurchaseActivity paywall = (PurchaseActivity) run.current();
        run.run(500);
        ActivityPurchaseBinding b = (ActivityPurchaseBinding) paywall.binding;
        View plans = paywall.findViewById(R.id.main_fragment_container);
        assertTrue(AppRun.texts(plans).containsAll(Arrays.asList("周", "限时", "1.00", "12.00", "月", "28.00", "年", "98.00",
                "1元试用", "试用期满后按12元/周自动续费，可随时取消。")));
        // The counted show, the A/B tag (plan and open-ad slots), the preview order of an organic user, the events.
        ShowTaskConfig task = AppSession.instance.showTaskConfig;
        // The first-start show is counted once in the total and once for today, in the task's own
        // store.
        assertEquals(1, task.store.getInt("show_total_count", 0));
        assertEquals(1, task.store.getInt("current_day_show_count", 0));
        // The A/B tag is both saved in prefs and set on the tracker.
        assertEquals("pln_2&OPEN_START_FIRST&OPEN_NFSTART", new PrefsStore("track_info").getString("a_b_te_st", null));
        assertEquals("pln_2&OPEN_START_FIRST&OPEN_NFSTART", TrackHelper.getInstance().abTest);
        assertEquals(Arrays.asList(PreviewVideo.FLEETING_TIME, PreviewVideo.HAIR, PreviewVideo.IN_FASHION), b.previewVideo.videos);
        // Compared as a string, so the key order "from" then "type" matters.
        assertEquals("{\"from\":\"firststart\",\"type\":true}", lastEvent("cal_sub_show").toString());
        assertEquals("sub_show", MobclickAgent.events.get(MobclickAgent.events.size() - 1).id);
        // Picking a plan shows its own agreement and button title.
        run.tap(((RecyclerView) paywall.findViewById(R.id.plan_list)).getChildAt(1));
        assertTrue(AppRun.texts(plans).containsAll(Arrays.asList("按28元/月自动续费，可随时取消。", "立即开通")));

        // Close: the retention mask, its close button held back for cls_btn_delay_show; back waits meanwhile.
        MaskCoreLayout mask = b.maskLayout;
        // The first close opens the retention mask instead of closing the paywall.
        b.closeImage.performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(View.GONE, mask.binding.closeButton.getVisibility());
        // Back does nothing while the mask is up: the paywall stays and the mask stays visible.
        paywall.onBackPressed();
        assertFalse(paywall.isFinishing());
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals("{\"id\":\"vip_month\",\"from\":\"second\"}", lastEvent("cal_sub_cancel_show").toString());
        assertEquals(1, task.cancelTotalCount);
        // After 1.5 s the delayed close button has appeared, at half opacity.
        run.run(1500);
        assertEquals(View.VISIBLE, mask.binding.closeButton.getVisibility());
        assertEquals(0.5f, mask.binding.closeButton.getAlpha(), 0.001f);

        // Its button buys the reconfirm plan as Second, through the countdown (auto jump); unpaid, it fails.
        run.tap(((SubscribeNextWidget) mask.binding.nextButton).binding.getRoot());
        assertTrue(AppRun.texts(b.countdownTips).containsAll(Arrays.asList("确定放弃吗", "1元试用仅限今天")));
        // 5 s covers the countdown and its automatic jump to payment. Nothing is paid, so the
        // server records the order and the purchase fails.
        run.run(5000);
        // The first order made by this device is vip_month.
        assertEquals("vip_month", AppRun.server.orders(DeviceIdHelper.getAndroidId()).get(0).sku);
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("second", lastEvent("cal_sub_click").getString("from"));
        JSONObject failure = lastEvent("dy_fail_code");
        assertEquals("second", failure.getString("from"));
        assertEquals("2", failure.getString("type"));

        // Closing the mask keeps the paywall (is_close_retention_enter_home false); closing again leaves for Home.
        run.tap(mask.binding.closeButton);
        assertEquals(View.GONE, mask.getVisibility());
        assertFalse(paywall.isFinishing());
        run.tap(b.closeImage);
        run.runUntil(HomeActivity.class, 3000);

        // A hair campaign's install (the attribution reply the start asks for) plays its preview first.
        AppRun.server.setCampaign("camp_hair_01", "media");
        ((VerifyTracker) EventTracker.getInstance().verifyTracker).requestVerify();
        for (int i = 0; i < 50 && !EventTracker.getInstance().isHair(); i++) {
            run.run(100);
        }
        // Shown again the same day (show_count 1): not counted, no retention, closing leaves at once.
        run = paywall(PurchaseSession.NoFirstStart);
        PurchaseActivity again = (PurchaseActivity) run.current();
        assertEquals(Arrays.asList(PreviewVideo.HAIR, PreviewVideo.IN_FASHION, PreviewVideo.FLEETING_TIME),
                ((ActivityPurchaseBinding) again.binding).previewVideo.videos);
        assertFalse(again.subscriptionInfo.first);
        assertEquals(1, task.showTotalCount);
        run.tap(again.findViewById(R.id.iv_close));
        // The mask is not shown on this close, so the paywall leaves at once.
        assertEquals(View.GONE, again.<View>findViewById(R.id.mask_layout).getVisibility());
        run.runUntil(HomeActivity.class, 3000);
    }

    @Test
    public void withoutAPlanLaunchEntriesGoHomeAndOthersJustClose() {
        // As when the start config named no plan (or did not load).
        ShowTaskConfig task = AppSession.instance.showTaskConfig;
        ModelInfo plan = task.activeSubConfig;
        // Cleared for this test and restored in finally, because the config object is shared with
        // other tests.
        task.activeSubConfig = null;
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(paywall(PurchaseSession.Inner).current().isFinishing());
            // Inner only finishes and starts nothing; NoFirstStart finishes and starts Home.
            assertNull(shadowOf(app).peekNextStartedActivity());
            assertTrue(paywall(PurchaseSession.NoFirstStart).current().isFinishing());
            assertEquals(HomeActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        } finally {
            task.activeSubConfig = plan;
        }
    }
}
