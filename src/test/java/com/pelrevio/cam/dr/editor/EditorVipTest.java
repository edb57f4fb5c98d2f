/*
 * Drives the editor from first start through locked VIP items: the preview mask, unlocking by
 * reward ad, a save that needs no ad, buying VIP on the paywall, and then the premium path. The
 * steps depend on their order, since each relies on state left by the one before: the unlocked
 * hair item, then the bought subscription. ShadowFaces stands in for face detection so the
 * face-based items can apply. The AfterClass hook puts the static payment answer back to unpaid.
 */
package com.pelrevio.cam.dr.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alipay.sdk.app.PayTask;
import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityEditorBinding;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayVipMaskLayout;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;

import app.home.HomeDataLoader;
import app.purchase.PurchaseSession;
import config.ConfigItem;

/** The VIP lock (reward unlock, VIP purchase), and an unlocked item saves at once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFaces.class)
public class EditorVipTest {
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @AfterClass
    public static void unpaid() {
        // The paid answer is static, so it is reset to keep later test classes from starting out
        // as paid.
        PayTask.answerPaidForTest(false);
    }

    @Test
    public void rewardUnlockThenVip() throws Exception {
        AppRun run = AppRun.launch(false);
        EditorActivity editor = EditorFlow.open(run, EditorFlow.home(run), "漫画框", EditorFlow.photo());
        ActivityEditorBinding b = (ActivityEditorBinding) editor.binding;
        EditorDisplayVipMaskLayout mask = b.vipMask;
        // Waits until the preselected item is applied, so it cannot replace the item tapped next.
        EditorFlow.until(run, () -> b.displayView.currentItem != null, 10_000);

        // A locked VIP item: blurred preview mask; the reward button once the ad has loaded.
        ConfigItem hair = HomeDataLoader.instance.hairItem;
        // Adapter position 1 holds the hair item; tapping it shows the mask and reports event 20
        // with the item's id.
        run.tap(b.bottomLayout.contentList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(hair, mask.getModel());
        assertEquals(View.VISIBLE, mask.binding.stWatchVideo.getVisibility());
        assertEquals("hair_1", EditorFlow.events(20).get(0).getString("target"));

        // The reward ad watched to the end unlocks the item and applies it (GPU stand-in).
        run.tap(mask.binding.stWatchVideo);
        ViewGroup content = editor.findViewById(android.R.id.content);
        // Closing the ad after it has played unlocks the item; closeAd taps the second child of
        // the topmost overlay.
        EditorFlow.closeAd(run, content);
        assertEquals(View.GONE, mask.getVisibility());
        EditorFlow.until(run, () -> b.displayView.currentItem == hair, 10_000);
        assertEquals(hair, b.displayView.currentItem);

        // Unlocked: the save needs no ad.
        ByteArrayOutputStream picture = EditorFlow.picture(editor, 1);
        run.tap(b.saveButton);
        // A content view holding only the editor's own root means no ad overlay was added.
        assertEquals(1, content.getChildCount());   // no reward ad over the editor
        assertTrue(EditorFlow.until(run, () -> b.resultPanel.getVisibility() == View.VISIBLE, 20_000));
        assertEquals(1, EditorFlow.gallery(editor));
        assertTrue(picture.size() > 0);
        run.tap(b.resultPanel);

        // Another locked item: VIP opens the paywall; bought, the mask goes and the item applies.
        ConfigItem sticker = HomeDataLoader.instance.findItem("sticker_1");
        // Position 4 holds sticker_1.
        run.tap(b.bottomLayout.contentList.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(sticker, mask.getModel());
        run.tap(mask.binding.stVip);
        PurchaseActivity paywall = run.runUntil(PurchaseActivity.class, 2000);
        // The paywall opens with "Editor" as its source and vip_month preselected, which is
        // reported as event 21.
        assertEquals("Editor", paywall.getIntent().getStringExtra("from"));
        assertEquals("vip_month", PurchaseSession.productId);
        assertEquals("vip_month", EditorFlow.events(21).get(0).getString("param"));
        PayTask.answerPaidForTest(true);
        // The local server records this device id as paid before the purchase goes through.
        AppRun.server.markDevicePaid(app.tracking.DeviceIdHelper.getAndroidId());
        // Picks the second plan and taps buy; the editor comes back within 20 seconds once the
        // purchase completes.
        run.tap(((ViewGroup) paywall.findViewById(R.id.plan_list)).getChildAt(1));
        run.tap(((SubscribeNextWidget) paywall.findViewById(R.id.buy_button)).binding.getRoot());
        run.runUntil(EditorActivity.class, 20_000);
        assertEquals(View.GONE, mask.getVisibility());
        assertEquals("sticker_1", EditorFlow.events(22).get(0).getString("target"));
        EditorFlow.until(run, () -> b.displayView.currentItem == sticker, 10_000);
        assertEquals(sticker, b.displayView.currentItem);
        // Once premium, the banner container is emptied.
        assertEquals(0, b.bannerContainer.getChildCount());

        // Premium: a VIP item not unlocked applies at once, with no mask.
        ConfigItem frame = HomeDataLoader.instance.findItem("frame_1");
        // Calls the adapter directly instead of tapping; as premium, the item applies with no mask
        // even though it was never unlocked.
        b.bottomLayout.contentAdapter.onItemClick(frame);
        assertEquals(View.GONE, mask.getVisibility());
        EditorFlow.until(run, () -> b.displayView.currentItem == frame, 10_000);
        assertEquals(frame, b.displayView.currentItem);
    }
}
