package com.pelrevio.cam.dr.swap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.retention.MaskCoreLayout;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;
import com.pelrevio.cam.dr.swap.widget.VideoSwapListView;

import ad.config.VideoItem;
import app.home.HomeDataLoader;
import app.purchase.PurchaseSession;
import app.dialog.ExitConfirmDialog;
import dialog.VideoSwapTipsDialog;
import dialog.FaceSwapConfirmDialog;
import app.tracking.DeviceIdHelper;
import ui.list.FaceSwapDetailAdapter;
import server.StubServer;
import ui.list.HomeVideoSwapAdapter;

/**
 * From the home video tab to a template, which downloads and plays; a photo with one face
 * is confirmed; not premium, the FACE_SWAP paywall comes first and the compose follows the
 * purchase; the result screen gets the GPU stand-in's video. Then a GPU failure and its retry, the
 * daily limit, and back on the compose screen, which asks first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SplashSwapTest.Faces.class)
public class VideoFaceSwapTest {

    @BeforeClass
    public static void server() throws IOException {
        AppRun.startServer();
        // "pln_none" leads from the splash straight to Home.
        AppRun.server = SplashSwapTest.withConfig("\"pln_2\"", "\"pln_none\"");
        // The property is pointed at the server built here rather than the one from startServer.
        System.setProperty("cam.server", AppRun.server.url);
    }

    @After
    public void unpaid() {
        // Runs after the test even on failure, so later tests start unpaid.
        PayTask.answerPaidForTest(false);
    }

    /** Taps the page's card, submits the tips, picks the photo and waits for the confirmation or a toast. */
    static void pickFor(AppRun run, VideoFaceSwapDetailActivity detail) throws IOException {
        VideoSwapListView list = detail.findViewById(R.id.video_list);
        // Tapping the selected page's card opens the tips.
        run.tap(list.findHolder(list.selectedPosition).binding.cardView);
        run.tap(SplashSwapTest.showing(VideoSwapTipsDialog.class).findViewById(R.id.st_submit));
        int toasts = ShadowToast.shownToastCount();
        SplashSwapTest.pick(run, detail);
        // Waits up to 50 × 100 ms for either the confirmation or a toast.
        for (int i = 0; i < 50 && SplashSwapTest.showing(FaceSwapConfirmDialog.class) == null
                && ShadowToast.shownToastCount() == toasts; i++) {
            run.run(100);
        }
    }

    /** A premium user's pick, confirmed: the compose screen, a while later. */
    static VideoFaceSwapComposeActivity compose(AppRun run, VideoFaceSwapDetailActivity detail) throws IOException {
        pickFor(run, detail);
        // The right button confirms the photo.
        run.tap(SplashSwapTest.showing(FaceSwapConfirmDialog.class).findViewById(R.id.right_button));
        VideoFaceSwapComposeActivity compose = run.runUntil(VideoFaceSwapComposeActivity.class, 3000);
        // 2 s lets the compose screen reach its status text.
        run.run(2000);
        return compose;
    }

    static String status(VideoFaceSwapComposeActivity compose) {
        return ((TextView) compose.findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void templateOneFacePaywallThenComposeAndResult() throws IOException {
        AppRun run = AppRun.launch(false);
        run.run(1000);
        run.tap(AppRun.dialog().findViewById(R.id.st_submit));
        HomeActivity home = run.runUntil(HomeActivity.class, 30_000);
        run.run(2000);
        run.tap(home.findViewById(R.id.swap_tab));
        RecyclerView tiles = home.findViewById(R.id.video_list);
        HomeVideoSwapAdapter adapter = (HomeVideoSwapAdapter) tiles.getAdapter();
        int position = 0;
        while (!(adapter.items.get(position) instanceof VideoItem)) position++;
        VideoItem template = (VideoItem) adapter.items.get(position);
        run.tap(tiles.findViewHolderForAdapterPosition(position).itemView);

        // The template opens, downloads from the server and plays.
        VideoFaceSwapDetailActivity detail = run.runUntil(VideoFaceSwapDetailActivity.class, 3000);
        VideoSwapListView list = detail.findViewById(R.id.video_list);
        FaceSwapDetailAdapter.FaceSwapDetailHolder page = null;
        // Waits up to 10 s for the selected page to exist and its progress bar to hide.
        for (int i = 0; i < 100 && (page == null || page.binding.progressBar.getVisibility() != View.GONE); i++) {
            run.run(100);
            page = list.findHolder(list.selectedPosition);
        }
        assertEquals(template.id, page.item.id);
        // The template id names its file on the server.
        Path server = Path.of("stubs/server/data/files", template.id + ".mp4");
        assertArrayEquals(Files.readAllBytes(server), Files.readAllBytes(Path.of(template.getPath())));
        assertEquals(View.GONE, page.binding.progressBar.getVisibility());
        assertEquals(template.getPath(), page.binding.videoView.currentPath);

        // A touch swipe to the next template, whose download ends while its page slides in: once
        // let go, it plays.
        int first = list.selectedPosition;
        long down = SystemClock.uptimeMillis();
        // Touches down at x 300 and drags left by 20, then by 180 more, past the touch slop. The
        // finger stays down.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 280, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, 100, 100, 0));
        FaceSwapDetailAdapter.FaceSwapDetailHolder slid = list.findHolder(first + 1);
        // Downloads are let finish while the finger is still down.
        for (int i = 0; i < 100 && !list.adapter.loader.tasks.isEmpty(); i++) run.run(100);
        // The page slid in but isn't selected before release, so it still shows loading.
        assertEquals(View.VISIBLE, slid.binding.progressBar.getVisibility());
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 100, 0));
        run.run(1000);
        assertEquals(first + 1, list.selectedPosition);
        assertEquals(View.GONE, slid.binding.progressBar.getVisibility());
        assertEquals(slid.item.getPath(), slid.binding.videoView.currentPath);
        // Back to the first template, so the compose result below can be compared with its file.
        list.smoothScrollToPosition(first);
        run.run(1000);
        assertEquals(first, list.selectedPosition);

        // No face: a toast, no confirmation.
        SplashSwapTest.Faces.count = 0;
        // With zero faces the pick is refused.
        pickFor(run, detail);
        assertEquals(detail.getString(R.string.editor_no_face), ShadowToast.getTextOfLatestToast());
        assertNull(SplashSwapTest.showing(FaceSwapConfirmDialog.class));

        // One face, confirmed: not premium, so the face-swap paywall comes first.
        SplashSwapTest.Faces.count = 1;
        pickFor(run, detail);
        run.tap(SplashSwapTest.showing(FaceSwapConfirmDialog.class).findViewById(R.id.right_button));
        PurchaseActivity paywall = run.runUntil(PurchaseActivity.class, 3000);
        assertEquals(PurchaseSession.FACE_SWAP, paywall.fromSource);

        // Left unpaid (past the retention mask): back on the template, no compose, the photo dropped.
        run.run(1500);
        run.tap(paywall.findViewById(R.id.iv_close));
        run.tap(((MaskCoreLayout) paywall.findViewById(R.id.mask_layout)).binding.closeButton);
        run.tap(paywall.findViewById(R.id.iv_close));
        assertTrue(run.current() == detail);
        // Leaving unpaid drops the picked photo.
        assertNull(detail.pendingBitmap);
        pickFor(run, detail);
        run.tap(SplashSwapTest.showing(FaceSwapConfirmDialog.class).findViewById(R.id.right_button));
        paywall = run.runUntil(PurchaseActivity.class, 3000);

        // Bought: the compose runs on return and its result screen plays the swapped video.
        PayTask.answerPaidForTest(true);
        // The server also records the device as paid.
        AppRun.server.markDevicePaid(DeviceIdHelper.getAndroidId());
        run.tap(((SubscribeNextWidget) paywall.findViewById(R.id.buy_button)).binding.getRoot());
        // (The compose screen may come and go within one step of the run: only its result is awaited.)
        VideoFaceSwapResultActivity result = run.runUntil(VideoFaceSwapResultActivity.class, 25_000);
        // The composed result matches the template's own file.
        assertArrayEquals(Files.readAllBytes(server), Files.readAllBytes(Path.of(result.videoPath)));

        // The GPU server unreachable: a message on the card, whose tap tries again.
        run.tap(result.findViewById(R.id.close_button));
        assertTrue(run.current() == detail);
        // The url is kept so the server can restart on the same port.
        String url = AppRun.server.url;
        // Stopped before the compose, so the GPU request fails.
        AppRun.server.stop();
        VideoFaceSwapComposeActivity compose = compose(run, detail);
        assertEquals("合成失败，点击重试", status(compose));
        // The port is the text after the last colon. The same data dir keeps the template files.
        AppRun.server = StubServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)),
                SplashSwapTest.dataDir.toFile());
        run.tap(compose.findViewById(R.id.card_view));
        result = run.runUntil(VideoFaceSwapResultActivity.class, 10_000);

        // The day's limit reached: no request, a message; back asks before leaving.
        run.tap(result.findViewById(R.id.close_button));
        // The count is set at the limit, so the next compose makes no request. apply updates the
        // in-memory value at once.
        detail.getSharedPreferences("video_swap", 0).edit().putInt("count", HomeDataLoader.instance.videoFaceSwapGpuLimit).apply();
        compose = compose(run, detail);
        assertEquals("今日换脸次数已用完，请明天再来", status(compose));
        assertTrue(run.current() == compose);
        // Back does not leave directly; it asks through the exit dialog, whose right button
        // leaves.
        compose.onBackPressed();
        run.run(300);
        run.tap(SplashSwapTest.showing(ExitConfirmDialog.class).findViewById(R.id.right_button));
        assertTrue(run.current() == detail);
        run.tap(detail.findViewById(R.id.close_button));
        assertTrue(run.current() == home);
    }
}
