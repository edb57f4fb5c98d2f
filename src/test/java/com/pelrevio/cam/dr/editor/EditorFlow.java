package com.pelrevio.cam.dr.editor;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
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
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.retention.MaskCoreLayout;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;
import com.pelrevio.cam.dr.splash.SplashBootActivity;

/** Helper of the editor tests: the way a user goes from the launcher to the editor, and probes. */
final class EditorFlow {
    private EditorFlow() {
    }

    /** First start to Home (consent, guide, paywall closed twice), as AppStart goes. */
    static HomeActivity home(AppRun run) {
        run.run(1000);
        run.tap(AppRun.dialog().findViewById(R.id.st_submit));
        run.runUntil(SplashBootActivity.class, 30_000);
        for (int page = 0; page < 3 && !(run.current() instanceof PurchaseActivity); page++) {
            run.tap(((SubscribeNextWidget) run.current().findViewById(R.id.subscribe_next)).binding.getRoot());
        }
        PurchaseActivity paywall = run.runUntil(PurchaseActivity.class, 5_000);
        run.run(2000);
        run.tap(paywall.findViewById(R.id.iv_close));
        run.run(1500);
        run.tap(((MaskCoreLayout) paywall.findViewById(R.id.mask_layout)).binding.closeButton);
        run.tap(paywall.findViewById(R.id.iv_close));
        HomeActivity home = run.runUntil(HomeActivity.class, 10_000);
        run.run(3000);
        // AppRun closes a finished screen only on top; the system also destroys the paywall that
        // finished under Home (else AppContext.getActivity still finds it).
        for (int i = run.screens.size() - 2; i >= 0; i--) {
            if (run.screens.get(i).get().isFinishing()) {
                run.screens.remove(i).stop().destroy();
            }
        }
        return home;
    }

    /** Taps the home row titled title; the photo goes to the detail's EditGate as the picker hands it on. */
    static EditorActivity open(AppRun run, HomeActivity home, String title, Bitmap photo) {
        ViewGroup list = home.findViewById(R.id.home_list);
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
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        return bitmap;
    }

    /** Runs the app until the condition holds (background work takes real time), at most ms. */
    static boolean until(AppRun run, BooleanSupplier condition, long ms) {
        for (long spent = 0; spent < ms && !condition.getAsBoolean(); spent += 100) {
            run.run(100);
        }
        return condition.getAsBoolean();
    }

    /** Taps the close button of the reward ad on top of the activity. */
    static void closeAd(AppRun run, ViewGroup content) {
        run.tap(((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1));
    }

    /** The parameters of the numbered events reported so far. */
    static List<JSONObject> events(int type) {
        String name = android.support.v4.media.b.f(type);
        List<JSONObject> out = new ArrayList<>();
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
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Shadows.shadowOf(context.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), out);
        return out;
    }
}
