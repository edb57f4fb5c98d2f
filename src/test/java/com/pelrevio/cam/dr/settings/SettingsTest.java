/*
 * Checks the settings screen for an unpaid user, the feedback form's validation and mail intent,
 * the web page's loading dialog, and the hidden test-account entry. Each test reloads the config
 * before it runs. Some clicks go through AppRun.tap. Others use performClick, and the next started
 * Intent is then peeked from Robolectric's shadow application. Because peeking leaves the Intent
 * queued, AppRun still opens that screen when the run advances, and the test finishes it again.
 */
package com.pelrevio.cam.dr.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityFeedbackBinding;
import com.pelrevio.cam.dr.databinding.ActivitySettingsBinding;
import com.pelrevio.cam.dr.databinding.DialogSettingsUseAccountChangeBinding;
import com.pelrevio.cam.dr.purchase.PaywallTest;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.settings.widget.SettingsItemWidget;

import app.account.AccountDialog;
import app.storage.PrefsStore;
import app.tracking.DeviceIdHelper;
import app.user.PurchaseStatus;

/** For a user who has not paid: settings and its rows, feedback, web page, test account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Before
    public void config() throws Exception {
        PaywallTest.loadConfig();
    }

    /** Clicks and returns the screen the click asks for, before a run opens it. */
    private Intent click(View view) {
        // peekNextStartedActivity reads the Intent without removing it, so a later run.run still
        // starts the screen.
        view.performClick();
        return shadowOf(app).peekNextStartedActivity();
    }

    private static View row(SettingsActivity settings, int id) {
        return ((SettingsItemWidget) settings.findViewById(id)).binding.itemLayout;
    }

    @Test
    public void settingsShowsAccountServiceAndRowsOpenTheirScreens() {
        // As HomeFragment's settings button opens it.
        AppRun run = AppRun.start(new Intent(app, SettingsActivity.class), false);
        SettingsActivity settings = (SettingsActivity) run.current();
        ActivitySettingsBinding b = (ActivitySettingsBinding) settings.binding;
        String id = DeviceIdHelper.getAndroidId();
        // The title shows Math.abs of the device id's hashCode, and the description shows the raw
        // device id.
        assertEquals("设备ID: " + id, b.vipDescText.getText().toString());
        assertEquals("我的账号：" + Math.abs(id.hashCode()), b.vipTitleText.getText().toString());
        // Records are for premium users only; the subscription entry follows the config.
        assertEquals(View.GONE, b.itemFeedback.getVisibility());
        assertEquals(View.VISIBLE, b.itemAbout.getVisibility());
        // The customer-service row opens the contact card of the config; its header closes it.
        row(settings, R.id.item_privacy).performClick();
        assertTrue(AppRun.texts(b.profileLayout).containsAll(Arrays.asList("微信：photo_service", "QQ：10000", "电话：010-00000000")));
        b.headerText.performClick();
        assertEquals(View.GONE, b.profileLayout.getVisibility());

        Intent privacy = click(row(settings, R.id.item_rate));
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(R.string.privacy_policy, privacy.getIntExtra("title", 0));
        assertTrue(privacy.getStringExtra("url").endsWith("PrivacyPolicy.html"));
        // Each opened screen is run, finished and run again so settings is back on top before the
        // next row is clicked.
        run.run(300);
        run.current().finish();
        run.run(300);
        assertTrue(click(row(settings, R.id.item_logout)).getStringExtra("url").endsWith("UseAgreement.html"));
        run.run(300);
        run.current().finish();
        run.run(300);
        assertEquals(FeedbackActivity.class.getName(), click(row(settings, R.id.item_share)).getComponent().getClassName());
        run.run(300);
        run.current().finish();
        run.run(300);
        row(settings, R.id.item_about).performClick();
        // The paywall opened from settings is tagged "Inner" in its "from" extra.
        assertEquals("Inner", run.runUntil(PurchaseActivity.class, 2000).getIntent().getStringExtra("from"));
    }

    @Test
    public void feedbackSubmitsOnlyAValidFormAsMail() {
        AppRun run = AppRun.start(new Intent(app, FeedbackActivity.class), false);
        ActivityFeedbackBinding b = (ActivityFeedbackBinding) ((FeedbackActivity) run.current()).binding;
        // A 10-digit phone keeps submit hidden even with content. The 11-digit number shows it,
        // and clearing the content hides it again, so both fields must be valid.
        b.phoneEdit.setText("1380013800");
        b.contentEdit.setText("很好用");
        assertEquals(View.GONE, b.submitImage.getVisibility());
        b.phoneEdit.setText("13800138000");
        assertEquals(View.VISIBLE, b.submitImage.getVisibility());
        b.contentEdit.setText("");
        assertEquals(View.GONE, b.submitImage.getVisibility());
        b.contentEdit.setText("很好用");

        Intent chooser = click(b.submitImage);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Subject: app name, "_v1.0_p" plus the phone number, then brand, model and OS release,
        // each joined by an underscore.
        assertEquals(app.getString(R.string.app_name) + "_v1.0_p13800138000_" + Build.BRAND + "_" + Build.MODEL + "_"
                + Build.VERSION.RELEASE, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("很好用", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void webPageLoadsItsUrlAndDropsTheLoadingWhenDone() throws InterruptedException {
        // Only the last loaded URL is checked, so the address need not serve anything.
        String url = "http://localhost/agree.html";
        AppRun run = AppRun.start(new Intent(app, WebActivity.class).putExtra("title", R.string.user_agreement).putExtra("url", url), false);
        WebActivity web = (WebActivity) run.current();
        assertEquals(app.getString(R.string.user_agreement), AppRun.texts(web.findViewById(R.id.toolbar)).get(0));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(web.loadingDialog.isShowing());
        // The WebView reports the page finished.
        // The loading dialog stays at least 500 ms of real time.
        Thread.sleep(600);
        // The WebView client's onPageFinished is called directly to report the load as done.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        run.run(1500);
        // After dismissal the activity drops its loadingDialog reference to null.
        assertNull(web.loadingDialog);
        web.findViewById(R.id.back_image).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void testAccountIsNotOfferedAndAWrongAccountFails() {
        AppRun run = AppRun.start(new Intent(app, SettingsActivity.class), false);
        SettingsActivity settings = (SettingsActivity) run.current();
        // The stand-in config carries no test account: five quick taps on the card offer nothing.
        assertEquals("", settings.userInfo.testAccount);
        for (int i = 0; i < 5; i++) {
            ((ActivitySettingsBinding) settings.binding).vipLayout.performClick();
        }
        run.run(300);
        assertNull(AppRun.dialog());

        // The dialog's own check against the config's account: even the account the screen shows fails.
        AccountDialog dialog = new AccountDialog(settings, settings.userInfo.testAccount);
        dialog.show();
        DialogSettingsUseAccountChangeBinding d = dialog.binding;
        // Enters the same number the account title shows; it must still be refused.
        d.ivInput.setText(String.valueOf(Math.abs(DeviceIdHelper.getAndroidId().hashCode())));
        run.tap(d.ivSubmit);
        assertEquals("账号错误，请重新测试", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A failed check grants nothing: the user is not premium and no test account is stored.
        assertFalse(PurchaseStatus.INSTANCE.isPremium());
        assertNull(PrefsStore.getDefault().getString("test_use_account", null));
    }
}
