/*
 * Runs the app against a stub server whose config has "pln_2" changed to "pln_4", with faces
 * shadowed by SplashSwapTest.Faces. It walks from the splash through consent, the swap screen, the
 * tips and an album pick to the compose screen, then checks the progress bar midway through the
 * compose and the paywall's preview video.
 */
package com.pelrevio.cam.dr.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;
import com.pelrevio.cam.dr.purchase.widget.VideoPlayView;

import app.state.AppState;

/**
 * Without the GPU: a "pln_4" plan leads to the swap screen too, but its compose is a 5-s
 * progress only, and the paywall then plays the bundled demo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SplashSwapTest.Faces.class)
public class SplashSwapDemoTest {

    @BeforeClass
    public static void server() throws IOException {
        // The server withConfig starts replaces AppRun.server, and cam.server points the app at
        // that edited copy.
        AppRun.startServer();
        AppRun.server = SplashSwapTest.withConfig("\"pln_2\"", "\"pln_4\"");
        System.setProperty("cam.server", AppRun.server.url);
    }

    @Test
    public void fakeProgressThenThePaywallPlaysTheDemo() throws IOException {
        AppRun run = AppRun.launch(false);
        run.run(1000);
        run.tap(AppRun.dialog().findViewById(R.id.st_submit));
        // Allows up to 30 s of app time for the splash to load and leave.
        SplashSwapActivity swap = run.runUntil(SplashSwapActivity.class, 30_000);
        run.tap(((SubscribeNextWidget) swap.findViewById(R.id.subscribe_next)).binding.getRoot());
        run.tap(SplashSwapTest.showing(SplashSwapActivity.PhotoTipsDialog.class).findViewById(R.id.st_submit));
        SplashSwapTest.pick(run, swap);
        SplashSwapComposeActivity compose = run.runUntil(SplashSwapComposeActivity.class, 5000);
        // 2.5 s into the 5-s progress; the 20 to 80 bounds leave room for step timing.
        run.run(2500);
        int progress = ((ProgressBar) compose.findViewById(R.id.progress_bar)).getProgress();
        assertTrue("progress " + progress, progress > 20 && progress < 80);
        assertTrue(run.current() == compose);

        // Up to 4 more seconds, which covers the rest of the progress.
        PurchaseActivity paywall = run.runUntil(PurchaseActivity.class, 4000);
        VideoPlayView preview = paywall.findViewById(R.id.preview_video);
        // The preview plays the raw resource through an android.resource URI, not a composed file.
        assertEquals("android.resource://com.pelrevio.cam.dr/" + R.raw.swap_video, preview.currentVideo.path);
        // No result: the photo stays for another try.
        assertNotNull(AppState.swapBitmap);
    }
}
