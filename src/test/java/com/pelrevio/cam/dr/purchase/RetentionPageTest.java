/*
 * Drives the paywall's close button to the retention sheet for a plan whose name contains
 * "cancel_b" and whose closeRetentionEnter is set, then buys through the sheet and leaves for
 * Home. The config is loaded first and its active plan is edited in place on the shared
 * AppSession, so the paywall opened afterwards reads the edited values. Checks the sheet's layout,
 * the order recorded on the test server, the click event's source, and the exit to HomeActivity.
 */
package com.pelrevio.cam.dr.purchase;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.databinding.ActivityPurchaseBinding;
import com.pelrevio.cam.dr.databinding.WidgetSubRetentionPageBinding;
import com.pelrevio.cam.dr.home.HomeActivity;

import app.config.ModelInfo;
import app.purchase.PurchaseSession;
import app.session.AppSession;
import app.tracking.DeviceIdHelper;

/** The retention page with a "cancel_b" plan that closes to Home (the stand-in config names neither: set as such a config would). */
@RunWith(RobolectricTestRunner.class)
public class RetentionPageTest {

    @BeforeClass
    public static void server() {
        // The test server is started once for the class; the order assertion below reads from it.
        AppRun.startServer();
    }

    @Test
    public void cancelBPlanOffersTheBottomSheetWhichBuysAndMayLeaveForHome() throws Exception {
        PaywallTest.loadConfig();
        // The plan object is edited in place before paywall(...) opens the screen, so the screen
        // sees the new name and flag.
        ModelInfo plan = AppSession.instance.showTaskConfig.activeSubConfig;
        plan.name = "pln_2_cancel_b";
        plan.reconfirmConfig.closeRetentionEnter = true;
        AppRun run = PaywallTest.paywall(PurchaseSession.FirstStart);
        PurchaseActivity paywall = (PurchaseActivity) run.current();
        ActivityPurchaseBinding b = (ActivityPurchaseBinding) paywall.binding;
        run.tap(b.closeImage);
        // Advances the run 500 ms so the sheet is shown before its binding is read.
        run.run(500);
        WidgetSubRetentionPageBinding page = (WidgetSubRetentionPageBinding) b.retentionPage.binding;
        assertEquals(View.VISIBLE, b.spacer.getVisibility());
        assertEquals(View.GONE, b.maskLayout.getVisibility());
        assertEquals("残忍离开", page.titleText.getText().toString());

        run.tap(page.confirmButton);
        assertTrue(AppRun.texts(b.countdownTips).contains("确定放弃吗"));
        // 5000 ms lets the countdown finish and the purchase reach the server; the first order
        // stored for this device must carry the month sku.
        run.run(5000);
        assertEquals("vip_month", AppRun.server.orders(DeviceIdHelper.getAndroidId()).get(0).sku);
        // The click event's "from" value identifies the sheet as the source of the purchase.
        assertEquals("second", PaywallTest.lastEvent("cal_sub_click").getString("from"));

        // is_close_retention_enter_home: closing the sheet leaves for Home.
        run.tap(page.closeButton);
        // Waits up to 2000 ms of run time for HomeActivity to be on top.
        run.runUntil(HomeActivity.class, 2000);
        assertEquals(View.GONE, b.spacer.getVisibility());
    }
}
