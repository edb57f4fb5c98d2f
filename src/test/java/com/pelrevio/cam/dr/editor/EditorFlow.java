package com.pelrevio.cam.dr.editor;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.lifecycle.track.TrackHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Shadows;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.home.HomeDetailActivity;

/** Helper of the editor tests: the way a user goes from the launcher to the editor, and probes. */
final class EditorFlow {
    private EditorFlow() {
    }

    /** First start to Home (consent, guide, paywall closed twice), as AppStart goes. */
    static HomeActivity home(AppRun run) {
        HomeActivity home = run.firstStartToHome();
        run.run(3000);
        return home;
    }

    /** Taps the home row titled title; the photo goes to the detail's EditGate as the picker hands it on. */
    static EditorActivity open(AppRun run, HomeActivity home, String title, Bitmap photo) {
        ViewGroup list = home.findViewById(R.id.home_list);
        // Taps only the first row whose texts contain the title; if no row matches, nothing is
        // tapped and the wait for the detail screen runs out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(title)) {
                run.tap(list.getChildAt(i));
                break;
            }
        }
        run.runUntil(HomeDetailActivity.class, 3000).gate.onImageSelected(photo);
        return run.runUntil(EditorActivity.class, 3000);
    }

    static Bitmap photo() {
        // A 120×160 picture in one colour (200, 40, 40), so a pixel of the result can be checked
        // against a known value.
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        return bitmap;
    }

    /** Runs the app until the condition holds (background work takes real time), at most ms. */
    static boolean until(AppRun run, BooleanSupplier condition, long ms) {
        // Checks every 100 ms until ms is spent, e.g. 10_000 gives at most 100 rounds. The final
        // check is returned so callers can assert it.
        for (long spent = 0; spent < ms && !condition.getAsBoolean(); spent += 100) {
            run.run(100);
        }
        return condition.getAsBoolean();
    }

    /** Taps the close button of the reward ad on top of the activity. */
    static void closeAd(AppRun run, ViewGroup content) {
        // The ad is the last child added to the content view, and its second child (index 1) is
        // the close button.
        run.tap(((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1));
    }

    /** The parameters of the numbered events reported so far. */
    static List<JSONObject> events(int type) {
        String name = android.support.v4.media.b.eventName(type);
        List<JSONObject> out = new ArrayList<>();
        // The list is copied, so events reported meanwhile don't disturb the loop.
        for (TrackHelper.Event event : new ArrayList<>(TrackHelper.getInstance().events)) {
            if (event.name.equals(name)) {
                out.add(event.params);
            }
        }
        return out;
    }

    /** Gallery pictures; the cursor stays open (closing it closes Robolectric's media database). */
    static int gallery(Context context) {
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount();
    }

    /**
     * The bytes of gallery picture number id (Robolectric numbers them from 1): the test's own
     * stream spares the JVM a file descriptor it can't close here.
     */
    static ByteArrayOutputStream picture(Context context, long id) {
        // Has to be called before the save that writes picture id, or the bytes aren't captured.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Shadows.shadowOf(context.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), out);
        return out;
    }
}
