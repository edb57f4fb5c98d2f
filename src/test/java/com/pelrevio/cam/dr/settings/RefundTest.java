/*
 * Buys a plan through a paywall opened from settings with a faked paid answer, then opens the
 * purchase records and sends a refund request. The server first refuses it and then accepts it.
 * The test server started by AppRun holds orders and refunds. The order object read from it is
 * changed directly between submits to steer the server's reply. The static PayTask answer is reset
 * after each test.
 */
package com.pelrevio.cam.dr.settings;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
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

import com.alipay.sdk.app.PayTask;
import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityOrderRequestRefundBinding;
import com.pelrevio.cam.dr.databinding.LayoutOrderRequestRefundBinding;
import com.pelrevio.cam.dr.purchase.PaywallTest;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;

import app.storage.FileUtils;
import app.tracking.DeviceIdHelper;
import server.PayServer;

/** After a paid purchase: the paid order in the records, and its refund request. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @After
    public void unpaid() {
        // PayTask's paid answer is static and outlives the test, so it is set back to unpaid for
        // any later test in the same JVM.
        PayTask.answerPaidForTest(false);
    }

    /**
     * Settings rows are SettingsItemWidget views; the tap goes to the widget's inner itemLayout,
     * not to the widget found by id.
     */
    private static void tapRow(SettingsActivity settings, int id, AppRun run) {
        run.tap(((com.pelrevio.cam.dr.settings.widget.SettingsItemWidget) settings.findViewById(id)).binding.itemLayout);
    }

    @Test
    public void paidOrderIsListedAndItsRefundRequested() throws Exception {
        PaywallTest.loadConfig();
        String device = DeviceIdHelper.getAndroidId();
        // Both the server's record for this device and the payment SDK's answer are set to paid
        // before the purchase.
        AppRun.server.markDevicePaid(device);
        PayTask.answerPaidForTest(true);
        AppRun run = AppRun.start(new Intent(app, SettingsActivity.class), false);
        // Buy the month plan from the subscription entry; the paywall leaves for settings.
        tapRow((SettingsActivity) run.current(), R.id.item_about, run);
        PurchaseActivity paywall = run.runUntil(PurchaseActivity.class, 2000);
        // Selects the plan at list position 1; the order checked later has sku vip_month and
        // amount 28.00.
        run.tap(((RecyclerView) paywall.findViewById(R.id.plan_list)).getChildAt(1));
        run.tap(((SubscribeNextWidget) paywall.findViewById(R.id.buy_button)).binding.getRoot());
        // Three seconds of run time cover the payment and the paywall leaving for settings.
        run.run(3000);
        assertTrue(run.current() instanceof SettingsActivity);
        // The order is kept by reference; its status is changed below to make the server refuse or
        // accept the refund.
        PayServer.Order order = AppRun.server.orders(device).get(0);

        // Settings opened again offers the records to the premium user.
        run = AppRun.start(new Intent(app, SettingsActivity.class), false);
        tapRow((SettingsActivity) run.current(), R.id.item_feedback, run);
        OpeningRecordActivity records = run.runUntil(OpeningRecordActivity.class, 2000);
        // Gives the records screen time to load its list before the adapter count is checked.
        run.run(1500);
        RecyclerView list = records.findViewById(R.id.record_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // One row: the sku, then the order number with the amount, then the request button's
        // label.
        assertEquals(Arrays.asList("vip_month", "订单号：" + order.tradeNo + "  金额：28.00", "申请退款"), AppRun.texts(row));

        run.tap(row);
        OrderRequestRefundActivity form = run.runUntil(OrderRequestRefundActivity.class, 2000);
        ActivityOrderRequestRefundBinding fb = (ActivityOrderRequestRefundBinding) form.binding;
        LayoutOrderRequestRefundBinding f = fb.refundLayout;
        assertEquals("vip_month", f.orderTitleText.getText().toString());
        f.nicknameEdit.setText("小明");
        f.phoneEdit.setText("13800138000");
        // No reason yet: submit stays off.
        assertFalse(f.submitCard.hasOnClickListeners());
        run.tap(f.selectButton);
        RecyclerView reasons = fb.refundList.binding.reasonList;
        // Taps the first child of the third reason row; the cause text must then show that reason.
        run.tap(((android.view.ViewGroup) reasons.getChildAt(2)).getChildAt(0));
        assertEquals("特效效果不满意", f.causeText.getText().toString());
        assertTrue(f.submitCard.hasOnClickListeners());

        // The server refuses (the trade was closed meanwhile): the failure toast, the form stays.
        order.status = "TRADE_CLOSED";
        run.tap(f.submitCard);
        run.run(2000);
        assertEquals(app.getString(R.string.refund_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // An empty refund list confirms the refused request was not recorded on the server.
        assertTrue(AppRun.server.refunds().isEmpty());

        // With the trade back to success, the same form submits again and is accepted.
        order.status = "TRADE_SUCCESS";
        run.tap(f.submitCard);
        run.run(2000);
        List<JSONObject> refunds = AppRun.server.refunds();
        assertEquals(1, refunds.size());
        assertEquals(order.outTradeNo, refunds.get(0).getString("out_trade_no"));
        assertEquals(order.tradeNo, refunds.get(0).getString("trade_no"));
        assertEquals("28.00", refunds.get(0).getString("refund_amount"));
        // The reason string joins phone, nickname and cause in that order, using the "nikeName"
        // key as sent.
        assertEquals("phone:13800138000,nikeName:小明,cause:特效效果不满意", refunds.get(0).getString("refund_reason"));
        // Back on the list, the record shows the request, and the record file keeps it.
        assertTrue(run.current() instanceof OpeningRecordActivity);
        run.run(500);
        assertEquals("退款申请中", AppRun.texts(list.getChildAt(0)).get(2));
        // The record file lives in the app's files directory; its JSON must carry the requested
        // status after a successful request.
        String stored = FileUtils.readText(new File(app.getFilesDir(), "purchase_records.json").getPath());
        assertTrue(stored, stored.contains("\"status\":\"requested\""));
    }
}
