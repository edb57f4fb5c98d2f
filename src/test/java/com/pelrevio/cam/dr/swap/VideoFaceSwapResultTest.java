/*
 * Writes a sample mp4 into the app's files folder, opens the result screen on it, and checks save
 * and share through Robolectric's ShadowContentResolver. Each insert into the MediaStore video
 * table gets the next id. An output stream registered for an id captures what the app writes to
 * that entry. Save must write the bytes under Movies and show a toast. Share must write them again
 * and start a chooser whose send intent streams the file through the app's FileProvider.
 */
package com.pelrevio.cam.dr.swap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;

/**
 * The swap result screen saves its video to the gallery (Movies) with a toast; share
 * saves it too and opens the share sheet with the video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFaceSwapResultTest {

    @BeforeClass
    public static void server() {
        // Nothing here rewrites the config, so the app reads the default stub data.
        AppRun.startServer();
    }

    /**
     * Lets the app run until done (the first save loads many classes, so it may take a while),
     * without taking the intents it starts as AppRun.run would.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds; each sleeps 20 ms of real time so background threads can work, then
        // advances the main looper 100 ms. It does not assert, so callers check the outcome
        // themselves.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void saveAndShareTheVideo() throws IOException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Placed under the files folder, which the FileProvider URI checked at the end maps as
        // "files/VideoSwapResult/1.mp4".
        File video = new File(app.getFilesDir(), "VideoSwapResult/1.mp4");
        video.getParentFile().mkdirs();
        byte[] bytes = Files.readAllBytes(Path.of("stubs/server/data/files/swap_1.mp4"));
        Files.write(video.toPath(), bytes);
        AppRun run = AppRun.start(new Intent(app, VideoFaceSwapResultActivity.class)
                .putExtra("video_path", video.getPath()), false);
        VideoFaceSwapResultActivity result = (VideoFaceSwapResultActivity) run.current();

        // Robolectric numbers the gallery's new entries from 1.
        ShadowContentResolver gallery = shadowOf(app.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registered before the click so the save's writes to entry 1 land in saved.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), saved);
        result.findViewById(R.id.save_button).performClick();
        // The toast marks the end of the save.
        until(() -> ShadowToast.getLatestToast() != null);
        assertArrayEquals(bytes, saved.toByteArray());
        // The first insert carries the RELATIVE_PATH the app asked for.
        assertEquals("Movies", gallery.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(result.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        ByteArrayOutputStream shared = new ByteArrayOutputStream();
        // The share's insert is the second one, so it gets id 2.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2), shared);
        result.findViewById(R.id.share_button).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        until(() -> shared.size() == bytes.length && shadowOf(app).peekNextStartedActivity() != null);
        assertArrayEquals(bytes, shared.toByteArray());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.pelrevio.cam.dr.fileProvider/files/VideoSwapResult/1.mp4", stream.toString());
    }
}
