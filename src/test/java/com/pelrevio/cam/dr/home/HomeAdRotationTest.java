package com.pelrevio.cam.dr.home;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.databinding.ActivityHomeBinding;
import com.pelrevio.cam.dr.databinding.FragmentHomeBinding;

/** The home interstitial shows only on Home with no dialog up, again 30 s after a close, per page. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdRotationTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    private static View shownAd(HomeActivity home) {
        // The close text only counts while it and its ancestors under content are VISIBLE, so a
        // hidden ad reads as none.
        return HomeSteps.findText(home.findViewById(android.R.id.content), "关闭");
    }

    @Test
    public void interstitialWaitsForHomeOnTopAndNoDialog() {
        AppRun run = HomeSteps.home();
        HomeActivity home = (HomeActivity) run.current();

        // No open ad was loaded, so the guide shows at once and holds the interstitial back.
        assertTrue(home.guide.dialog.isShowing());
        // 12 s pass with the guide still up and no interstitial. After the guide closes, 11 s is
        // enough for it to appear.
        run.run(12_000);
        assertNull(shownAd(home));
        run.tap(home.guide.dialog.binding.getRoot());
        run.run(11_000);
        View close = shownAd(home);
        assertNotNull("interstitial on Home", close);

        // Closed: none for 30 s; then, while another screen is on top, none either.
        run.tap(close);
        // 20 s is still inside the 30 s wait after a close.
        run.run(20_000);
        assertNull(shownAd(home));
        FragmentHomeBinding page = (FragmentHomeBinding) home.pagerAdapter.firstFragment.binding;
        run.tap(page.homeList.getChildAt(0));
        HomeDetailActivity detail = run.runUntil(HomeDetailActivity.class, 2000);
        // This brings the time since the close to 35 s, so only the screen on top keeps the
        // interstitial back, on Detail and on Home alike.
        run.run(15_000);
        assertNull(HomeSteps.findText(detail.findViewById(android.R.id.content), "关闭"));
        assertNull(shownAd(home));
        detail.finish();
        run.runUntil(HomeActivity.class, 1000);
        // Once Home is on top again and the wait is over, the interstitial comes back.
        run.run(12_000);
        assertNotNull("interstitial back on Home", shownAd(home));

        // The video page rotates its own slot.
        assertFalse(home.scheduler.secondAd.adShown);
        run.tap(((ActivityHomeBinding) home.binding).swapTab);
        // Switching to the video page starts that page's own ad slot; 3 s is enough for it to
        // show.
        run.run(3000);
        assertTrue(home.scheduler.secondAd.adShown);
    }
}
