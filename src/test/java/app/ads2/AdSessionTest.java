package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.home.widget.HomeBannerNativeWidget;
import com.pelrevio.cam.dr.swap.SplashSwapTest;

import adcallback.AdCallback;
import adslot.AdSlot;
import app.session.AppSession;
import app.tracking.DeviceIdHelper;
import app.user.PurchaseStatus;

/**
 * Ad sessions per slot, from a start config without BANNER_INNER and with REWARD_SAVE
 * disabled, that leads straight to Home; then, the device paid, a reinstall's first start.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdSessionTest {

    @BeforeClass
    public static void server() throws IOException {
        AppRun.startServer();
        // The test server's config is rewritten: the plan names are swapped, the BANNER_INNER
        // entry is removed and REWARD_SAVE is disabled.
        AppRun.server = SplashSwapTest.withConfig("\"pln_2\"", "\"pln_none\"",
                "\"BANNER_INNER\": {\"name\": \"BANNER_INNER\", \"id\": \"slot_banner_inner\", \"enabled\": true, \"daily_limit\": 0},", "",
                "\"id\": \"slot_reward_save\", \"enabled\": true", "\"id\": \"slot_reward_save\", \"enabled\": false");
        // Points the app at this server through a system property.
        System.setProperty("cam.server", AppRun.server.url);
    }

    @After
    public void reset() {
        // Each test ends with ads filling and an unpaid pay answer, whatever it set.
        GMBaseAd.noFill = false;
        PayTask.answerPaidForTest(false);
    }

    /** What a screen's callback hears. */
    static final class Events implements AdCallback<Object> {
        /**
         * Events in arrival order, compared with the expected lists.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void onAdLoaded(boolean loaded, Object ad) {
            heard.add("loaded " + loaded);
        }

        @Override
        public void onAdShown(boolean shown) {
            heard.add("shown " + shown);
        }

        @Override
        public void onAdClosed(boolean flag) {
            heard.add("closed " + flag);
        }

        @Override
        public void onAdClicked() {
            heard.add("clicked");
        }
    }

    /** Loads and shows a full-screen slot over Home, then taps the ad and its close button. */
    private static List<String> showAndClose(AppRun run, AdSlot slot) {
        Events events = new Events();
        // true asks for a show once the ad has loaded.
        AdGate.INSTANCE.createAdSession(slot, events).start(true);
        run.run(500);
        ViewGroup content = run.current().findViewById(android.R.id.content);
        // The ad is the last view added to the activity's content.
        View ad = content.getChildAt(content.getChildCount() - 1);
        // Its first text carries the ad label, which marks it as the ad view.
        assertTrue(AppRun.texts(ad).get(0).startsWith("广告"));
        // The first tap is the click; the ad's second child is then tapped as its close button.
        run.tap(ad);
        run.tap(((ViewGroup) ad).getChildAt(1));
        return events.heard;
    }

    /**
     * Named to sort first: the class runs in name order, and the next test relies on the paid
     * state left here.
     */
    @Test
    public void sessionsFollowConsentConfigAndPremium() {
        AppRun run = AppRun.launch(false);
        run.run(1000);
        // The config has loaded, but before consent no slot gets a session, the open ad included.
        assertTrue(AppSession.instance.showTaskConfig.configLoaded);
        assertNull(AdGate.INSTANCE.createAdSession(AdSlot.HOME_FIRST_CP, new Events()));
        assertNull(AppSession.instance.splashAd.adHolder);
        // Agreeing in the consent dialog unblocks the sessions and the way to Home.
        run.tap(AppRun.dialog().findViewById(R.id.st_submit));
        HomeActivity home = run.runUntil(HomeActivity.class, 30_000);
        run.run(2000);

        // Native: the home banner renders its ad, and its taps are reported to the session.
        HomeBannerNativeWidget banner = home.findViewById(R.id.native_banner);
        assertEquals(Arrays.asList("×", "广告 1", "示例广告内容"), AppRun.texts(banner));
        Events bannerEvents = new Events();
        // The test listener replaces the widget's, so its taps are heard here.
        banner.adSession.listener = bannerEvents;
        // A tap on the first child counts as a click.
        run.tap(banner.getChildAt(0));
        assertEquals(Arrays.asList("clicked"), bannerEvents.heard);

        // Full-screen slots: loaded, shown, clicked, closed; the close counts as full-screen for an
        // interstitial and as rewarded for a reward ad watched to its end.
        assertEquals(Arrays.asList("loaded true", "shown true", "clicked", "closed true"), showAndClose(run, AdSlot.HOME_SECOND_CP));
        assertEquals(Arrays.asList("loaded true", "shown true", "clicked", "closed true"), showAndClose(run, AdSlot.REWARD_INNER));

        // No fill: the load fails and the asked-for show is reported as not shown.
        GMBaseAd.noFill = true;
        Events empty = new Events();
        AdGate.INSTANCE.createAdSession(AdSlot.HOME_SECOND_CP, empty).start(true);
        run.run(300);
        assertEquals(Arrays.asList("loaded false", "shown false"), empty.heard);
        // Reset here too, since the following steps of this test need fills.
        GMBaseAd.noFill = false;

        // A slot the config leaves out or disables gets no session.
        assertNull(AdGate.INSTANCE.createAdSession(AdSlot.BANNER_INNER, new Events()));
        assertNull(AdGate.INSTANCE.createAdSession(AdSlot.REWARD_SAVE, new Events()));

        // Premium, as the pay server reports it on the app's status refresh: no more sessions.
        assertNotNull(AdGate.INSTANCE.createAdSession(AdSlot.HOME_FIRST_CP, new Events()));
        // The pay SDK and the server both report the device as paid.
        PayTask.answerPaidForTest(true);
        AppRun.server.markDevicePaid(DeviceIdHelper.getAndroidId());
        PurchaseStatus.INSTANCE.config.refresh();
        // Waits up to 100 rounds of 100 ms for the refresh to mark premium.
        for (int i = 0; i < 100 && !PurchaseStatus.INSTANCE.isPremium(); i++) {
            run.run(100);
        }
        assertNull(AdGate.INSTANCE.createAdSession(AdSlot.HOME_FIRST_CP, new Events()));
    }

    /** The device paid (by the test before): a new install's first start reaches Home with no open ad. */
    @Test
    public void thenAPaidDevicesFirstStart() {
        AppSession.instance.splashAd.recycle(); // the open ad loaded by the test before
        AdGate.INSTANCE.alertAgreed = false; // as a new install reads it
        AppRun run = AppRun.launch(false);
        run.run(1000);
        run.tap(AppRun.dialog().findViewById(R.id.st_submit));
        HomeActivity home = run.runUntil(HomeActivity.class, 30_000);
        run.run(2000);
        assertTrue(PurchaseStatus.INSTANCE.isPremium());
        // No interstitial was added to Home.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.insert_container)).getChildCount());
        // No view on Home carries the ad label.
        assertTrue(AppRun.texts(home.findViewById(android.R.id.content)).stream().noneMatch(t -> t.startsWith("广告")));
    }
}
