package com.pelrevio.cam.dr.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import com.pelrevio.cam.dr.AppRun;

import app.ads2.AdGate;
import app.home.HomeDataLoader;
import app.session.AppSession;

/** Steps the home tests share (not a test). */
final class HomeSteps {
    private HomeSteps() {
    }

    /** Home started with the splash's intent, after the start config and the consent. */
    static AppRun home() {
        // The start config and consent come first, as the splash does before Home starts.
        consent();
        AppRun run = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class), false);
        until(run, () -> HomeDataLoader.instance.sections != null);
        run.run(500);
        return run;
    }

    /** As on a first start: the start config loads (as the splash loads it), then the user consents. */
    static void consent() {
        // Loaded only once, because the session is shared by every test in the process.
        if (!AppSession.instance.taskConfig.configLoaded) {
            AppSession.instance.load();
        }
        // Waits at most 250 × 20 ms ≈ 5 s of real time. The load finishes off the paused
        // main-looper clock, and idle() then runs what it posted.
        for (int i = 0; i < 250 && !AppSession.instance.taskConfig.configLoaded; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("start config", AppSession.instance.taskConfig.configLoaded);
        // Consent comes after the config has loaded, in the same order as a first start.
        AdGate.INSTANCE.agree();
    }

    /** Puts a photo into the device's MediaStore. */
    static Uri photo(String name, String file, long modified) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The album orders photos by this date, newest first.
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The path is relative to the working directory the tests run in.
        byte[] bytes = Files.readAllBytes(Paths.get(file));
        // Its bytes (the provider's own file streams need JVM options the build doesn't set).
        shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /** Lets the app run until done holds (at most 10 s of its clock). */
    static void until(AppRun run, BooleanSupplier done) {
        // At most 100 steps of 100 ms, about 10 s of app time. A condition that already holds
        // costs nothing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            run.run(100);
        }
        assertTrue("still waiting", done.getAsBoolean());
    }

    /** The shown view under root whose text is text, or null. */
    static View findText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so hidden ads and dialogs are not
        // found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first in child order; the first match wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
