package com.pelrevio.cam.dr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.home.widget.HomeBannerView;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.retention.MaskCoreLayout;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;
import com.pelrevio.cam.dr.splash.SplashActivity;
import com.pelrevio.cam.dr.splash.SplashBootActivity;

/**
 * The start: launches the app from its launcher on a first start with nothing paid, against the
 * stand-in server, and prints each screen that opens with the texts on it, until Home.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void firstStartReachesHome() {
        AppRun run = AppRun.launch(true);
        assertTrue(run.current() instanceof SplashActivity);
        run.run(1000);

        Dialog consent = AppRun.dialog();
        assertNotNull("consent dialog", consent);
        System.out.println("== dialog: " + AppRun.texts(consent.getWindow().getDecorView()));
        run.tap(consent.findViewById(R.id.st_submit));

        // The stand-in's plan "pln_2" with the guide due leads through the guide pages.
        run.runUntil(SplashBootActivity.class, 30_000);
        for (int page = 0; page < 3 && !(run.current() instanceof PurchaseActivity); page++) {
            SubscribeNextWidget next = run.current().findViewById(R.id.subscribe_next);
            run.tap(next.binding.getRoot());
        }
        PurchaseActivity paywall = run.runUntil(PurchaseActivity.class, 5_000);
        run.run(2000);
        // Closing shows the retention mask once; after its own close, closing again leaves for Home.
        run.tap(paywall.findViewById(R.id.iv_close));
        MaskCoreLayout mask = paywall.findViewById(R.id.mask_layout);
        System.out.println("== retention: " + AppRun.texts(mask));
        run.run(1500);
        run.tap(mask.binding.closeButton);
        run.tap(paywall.findViewById(R.id.iv_close));
        HomeActivity home = run.runUntil(HomeActivity.class, 10_000);
        run.run(3000);
        List<String> texts = AppRun.texts(home.getWindow().getDecorView());
        System.out.println("== home texts: " + texts);
        // The stand-in's home data: both swap-list entries and the banners.
        assertTrue(texts.containsAll(Arrays.asList("漫画框", "一键变漫画", "变老", "看看几十年后的你")));
        assertEquals(2, ((HomeBannerView) home.findViewById(R.id.banner)).getAdapter().getItemCount());
    }
}
