package com.pelrevio.cam.dr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.home.widget.HomeBannerView;
import com.pelrevio.cam.dr.splash.SplashActivity;

/**
 * The start: launches the app from its launcher on a first start with nothing paid, against the
 * stand-in server, and prints each screen that opens with the texts on it, until Home.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * The server is started once for the whole class, before the app is launched, because the
     * first start loads its home data from it.
     */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void firstStartReachesHome() {
        AppRun run = AppRun.launch(true);
        assertTrue(run.current() instanceof SplashActivity);
        HomeActivity home = run.firstStartToHome();
        // Gives the home data and banners 3 s to arrive before the texts on the screen are read.
        run.run(3000);
        List<String> texts = AppRun.texts(home.getWindow().getDecorView());
        System.out.println("== home texts: " + texts);
        // The stand-in's home data: both swap-list entries and the banners.
        assertTrue(texts.containsAll(Arrays.asList("漫画框", "一键变漫画", "变老", "看看几十年后的你")));
        // Exactly two banner items are expected from the server's home data.
        assertEquals(2, ((HomeBannerView) home.findViewById(R.id.banner)).getAdapter().getItemCount());
    }
}
