package com.pelrevio.cam.dr.swap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.FaceDetector;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.album.AlbumActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;
import com.pelrevio.cam.dr.purchase.widget.VideoPlayView;

import app.state.AppState;
import app.task.AlbumInfo;
import server.StubServer;

/**
 * With a "pln_3" plan the splash leads to the swap screen; its CTA opens the tips, the tips
 * pick a photo through the album, one face composes on the GPU stand-in and the paywall plays the
 * result. Faces the device finds: {@link Faces}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SplashSwapTest.Faces.class)
public class SplashSwapTest {

    /** The device's face detector: finds as many faces as the test says. */
    @Implements(FaceDetector.class)
    public static class Faces {
        /**
         * Static, so it is shared by every test in the JVM. Each test sets it before a pick.
         */
        static int count = 1;

        @Implementation
        protected void __constructor__(int width, int height, int maxFaces) {
        }

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
            // Capped at the array length, since no more faces than the array holds can be
            // reported.
            return Math.min(count, faces.length);
        }
    }

    @BeforeClass
    public static void server() throws IOException {
        AppRun.startServer();
        AppRun.server = withConfig("\"pln_2\"", "\"pln_3\"");
        System.setProperty("cam.server", AppRun.server.url);
    }

    static Path dataDir;

    /** A stand-in server whose start config has each text edits[i] replaced by edits[i + 1]. */
    public static StubServer withConfig(String... edits) throws IOException {
        // Also kept in dataDir, so a restarted server can serve the same copied files.
        Path dir = dataDir = Files.createTempDirectory("swap-data");
        try (Stream<Path> files = Files.walk(Path.of("stubs/server/data"))) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = dir.resolve(Path.of("stubs/server/data").relativize(from).toString());
                // Files.walk lists a directory before its entries, so each directory is created
                // before its files are copied.
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(from, to);
                }
            }
        }
        Path config = dir.resolve("config.json");
        String text = Files.readString(config);
        // edits are read in pairs of old text and new text. An odd count fails on the last index.
        // Each replace changes every occurrence.
        for (int i = 0; i < edits.length; i += 2) {
            text = text.replace(edits[i], edits[i + 1]);
        }
        Files.writeString(config, text);
        // Port 0 takes any free port.
        return StubServer.start(0, dir.toFile());
    }

    /** The newest showing dialog of the type (other screens' dialogs may come and go meanwhile). */
    static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched from the end, so the newest matching dialog wins. Dialogs that were dismissed
        // are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        // null when no dialog of the type is showing.
        return null;
    }

    /** Picks a photo the test draws in the album that the caller opened, as a tap on it would. */
    static void pick(AppRun run, Activity caller) throws IOException {
        AlbumActivity album = run.runUntil(AlbumActivity.class, 3000);
        // A flat 400×500 fill. The face count comes from Faces, not from the pixels.
        Bitmap photo = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(230, 190, 160));
        File file = new File(album.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The request is read before the album finishes, so its result can be matched to it.
        Intent request = album.getIntent();
        album.onSourceChosen(new AlbumInfo(Uri.fromFile(file)));
        run.run(200);
        // The album's result is handed to the caller by hand, as the system would on return.
        shadowOf(caller).receiveResult(request, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    @Test
    public void onePhotoFaceComposesOnTheGpuAndThePaywallPlaysIt() throws IOException {
        AppRun run = AppRun.launch(false);
        run.run(1000);
        // The consent dialog.
        run.tap(AppRun.dialog().findViewById(R.id.st_submit));
        SplashSwapActivity swap = run.runUntil(SplashSwapActivity.class, 30_000);

        // Two faces: the photo is refused with a toast and nothing composes.
        Faces.count = 2;
        run.tap(((SubscribeNextWidget) swap.findViewById(R.id.subscribe_next)).binding.getRoot());
        run.tap(showing(SplashSwapActivity.PhotoTipsDialog.class).findViewById(R.id.st_submit));
        int toasts = ShadowToast.shownToastCount();
        pick(run, swap);
        // Waits up to 50 × 100 ms for the refusal toast.
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() == toasts; i++) {
            run.run(100);
        }
        assertEquals(swap.getString(R.string.editor_no_face), ShadowToast.getTextOfLatestToast());
        assertTrue(run.current() instanceof SplashSwapActivity);
        // A refused photo is not kept.
        assertNull(AppState.swapBitmap);

        // One face: the "pln_3" plan composes on the GPU stand-in, then the paywall plays the result.
        Faces.count = 1;
        run.tap(((SubscribeNextWidget) swap.findViewById(R.id.subscribe_next)).binding.getRoot());
        run.tap(showing(SplashSwapActivity.PhotoTipsDialog.class).findViewById(R.id.st_submit));
        pick(run, swap);
        run.runUntil(SplashSwapComposeActivity.class, 5000);
        PurchaseActivity paywall = run.runUntil(PurchaseActivity.class, 10_000);
        String result = AppState.resultPath;
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/data/files/time_swap_mix1.mp4")),
                Files.readAllBytes(Path.of(result)));
        VideoPlayView preview = paywall.findViewById(R.id.preview_video);
        assertEquals(result, preview.currentVideo.path);
        // After a real result the photo is cleared, unlike in the demo case.
        assertNull(AppState.swapBitmap);
    }
}
