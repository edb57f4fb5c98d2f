/*
 * Launches the app fresh to the consent dialog and follows its two policy links into WebActivity.
 * There it checks the base screen's secure flag, its font scale and the minimum time of its
 * loading dialog. It then declines through the second notice. After declining, the splash
 * finishes, consent is not stored, and the test server receives no tracker call.
 */
package com.pelrevio.cam.dr.splash;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrevio.cam.dr.*;
import com.pelrevio.cam.dr.settings.WebActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.promo.HomeAdLoader;

/** Policy links and decline, and the base screen services on the policy page. */
@RunWith(RobolectricTestRunner.class)
public class ConsentDeclineTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void linksThenDeclineClosesTheApp() throws Exception {
        AppRun run = AppRun.launch(false);
        SplashActivity splash = (SplashActivity) run.current();
        // One second of run time lets the consent dialog appear.
        run.run(1000);
        Dialog consent = AppRun.dialog();
        TextView message = consent.findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        // Links are read as ClickableSpans from the message; the first starts at the
        // privacy-policy title, and links[1] opens the use agreement.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(text.toString().indexOf("《隐私政策》"), text.getSpanStart(links[0]));

        // The font scale is raised to 1.3 before opening; the web screen still reports 1.0, so its
        // base screen resets the scale.
        RuntimeEnvironment.setFontScale(1.3f);
        links[0].onClick(message);
        WebActivity web = run.runUntil(WebActivity.class, 1_000);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/PrivacyPolicy.html"));
        assertEquals(web.getString(R.string.privacy_policy), AppRun.texts(web.binding.getRoot()).get(0));
        assertTrue((web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(1.0f, web.getResources().getConfiguration().fontScale, 0.001f);
        // The loading dialog stays at least 500 ms (wall clock); while a dialog shows, the home ad loop waits.
        assertTrue(web.loadingDialog.isShowing() && HomeAdLoader.suspended);
        // Dismissing before 500 ms of wall-clock time keeps the dialog up after 300 ms of run
        // time. Only after a real 500 ms sleep does a further run clear it and resume the ad loop.
        web.dismissLoading();
        run.run(300);
        assertTrue(web.loadingDialog.isShowing());
        Thread.sleep(500);
        run.run(500);
        assertTrue(web.loadingDialog == null && !HomeAdLoader.suspended);
        web.finish();
        links[1].onClick(message);
        web = run.runUntil(WebActivity.class, 1_000);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/UseAgreement.html"));
        web.finish();
        run.run(200);

        // The text button leads to the second notice; its OK closes the app without consent.
        run.tap(consent.findViewById(R.id.detail_text));
        Dialog second = AppRun.dialog();
        assertEquals("不同意《隐私政策》和《用户协议》将无法使用本应用。", AppRun.texts(second.findViewById(R.id.message)).get(0));
        // The second notice's text button is its OK; it closes the dialog and finishes the splash.
        run.tap(second.findViewById(R.id.detail_text));
        assertTrue(!second.isShowing() && splash.isFinishing());
        run.run(2000);
        // No "alert_agreed" flag is written and nothing is tracked after declining.
        assertFalse(splash.getSharedPreferences("app_info", 0).getBoolean("alert_agreed", false));
        assertTrue(AppRun.server.trackerCalls().isEmpty());
    }
}
