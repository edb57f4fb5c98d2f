/*
 * Buys plans from a paywall opened as the Inner source, reusing PaywallTest's config loader,
 * launcher, event lookup and screen cleanup. It reads the orders the stub pay server recorded for
 * this device. One test checks that closing the reconfirm countdown places no order, and that
 * letting it run out places one that fails unpaid. The other checks that premium follows only once
 * the server itself holds a payment. After each test the pay stub returns to unpaid and the
 * screens are destroyed.
 */
package com.pelrevio.cam.dr.purchase;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alipay.sdk.app.PayTask;
import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityPurchaseBinding;
import com.pelrevio.cam.dr.databinding.WidgetSubCountdownTipsBinding;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;

import app.purchase.PurchaseSession;
import app.tracking.DeviceIdHelper;
import app.user.PurchaseStatus;
import server.PayServer;
import subscription.SubscriptionStatus;

/** Buying a plan from the paywall, with and without the reconfirm countdown. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * The premium test sets answerPaidForTest(true), which is static, so it is reset here.
     * closeScreens destroys the activities PaywallTest.paywall registered, so later runUntil
     * lookups by class cannot find them.
     */
    @After
    public void unpaid() {
        PayTask.answerPaidForTest(false);
        new PaywallTest().closeScreens();
    }

    /**
     * Orders are keyed by the Android id, which stays the same across tests. The list therefore
     * grows over the class, and tests compare against a count taken first.
     */
    private static List<PayServer.Order> orders() {
        return AppRun.server.orders(DeviceIdHelper.getAndroidId());
    }

    private static void buy(AppRun run) {
        SubscribeNextWidget buy = run.current().findViewById(R.id.buy_button);
        run.tap(buy.binding.getRoot());
    }

    @Test
    public void countdownBuysByItselfAndItsCloseCancelsAnUnpaidBuyFails() throws Exception {
        PaywallTest.loadConfig();
        AppRun run = PaywallTest.paywall(PurchaseSession.Inner);
        PurchaseActivity paywall = (PurchaseActivity) run.current();
        ActivityPurchaseBinding b = (ActivityPurchaseBinding) paywall.binding;
        WidgetSubCountdownTipsBinding tips = (WidgetSubCountdownTipsBinding) b.countdownTips.binding;
        // Counted before buying because earlier orders remain on the server; the new order is then
        // expected at index before.
        int before = orders().size();
        // The checked plan has reconfirm info: the countdown tips instead of a purchase.
        buy(run);
        assertEquals(View.VISIBLE, b.countdownTips.getVisibility());
        assertEquals(Arrays.asList("确认开通", "1元试用7天", "到期自动续费", "同意并继续( 3s )"), AppRun.texts(b.countdownTips));
        run.tap(tips.closeButton);
        // Five seconds outlasts the 3 s countdown in the tips, so an order here would mean the
        // close did not cancel it.
        run.run(5000);
        assertEquals(View.GONE, b.countdownTips.getVisibility());
        assertEquals(before, orders().size());

        // Left to run out, it buys by itself (is_auto_jump); the pay SDK answers unpaid.
        buy(run);
        // The same wait, now without the close, lets the countdown expire and buy on its own.
        run.run(5000);
        assertEquals(View.GONE, b.countdownTips.getVisibility());
        assertEquals(before + 1, orders().size());
        assertEquals("vip_week_trial", orders().get(before).sku);
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("inner", PaywallTest.lastEvent("dy_fail_code").getString("from"));
        assertEquals("vip_week_trial", PaywallTest.lastEvent("cal_sub_click").getString("product_id"));
        assertFalse(paywall.isFinishing());
        assertFalse(PurchaseStatus.INSTANCE.isPremium());
    }

    @Test
    public void premiumComesOnlyFromTheServersPaidOrder() throws Exception {
        PaywallTest.loadConfig();
        AppRun run = PaywallTest.paywall(PurchaseSession.Inner);
        PurchaseActivity paywall = (PurchaseActivity) run.current();
        RecyclerView plans = paywall.findViewById(R.id.plan_list);
        // The second plan row; its order is later checked as vip_month.
        run.tap(plans.getChildAt(1));
        // The pay SDK answers paid, but the server has no payment for the order: the query fails it.
        PayTask.answerPaidForTest(true);
        buy(run);
        run.run(3000);
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
        // The order stays WAIT_BUYER_PAY on the server, so the query after the SDK's paid answer
        // finds no payment.
        assertEquals("WAIT_BUYER_PAY", orders().get(orders().size() - 1).status);
        assertFalse(PurchaseStatus.INSTANCE.isPremium());
        assertFalse(paywall.isFinishing());

        // Paid on the server too: query, verify, premium, and the paywall leaves.
        AppRun.server.markDevicePaid(DeviceIdHelper.getAndroidId());
        // Cleared so the final null check proves the successful buy showed no toast, rather than
        // missing an older one.
        ShadowToast.reset();
        buy(run);
        run.run(3000);
        assertEquals("vip_month", orders().get(orders().size() - 1).sku);
        assertEquals(SubscriptionStatus.Subscribed, PurchaseStatus.INSTANCE.config.subscriptionStatus);
        assertTrue(PurchaseStatus.INSTANCE.isPremium());
        // Finishing the paywall is the visible sign that verification completed and premium was
        // granted.
        assertTrue(paywall.isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
