package com.pelrevio.cam.dr.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityEditorBinding;
import com.pelrevio.cam.dr.home.HomeDetailActivity;

import app.home.HomeDataLoader;
import config.ConfigItem;

/** A local effect on the GPU path (old / hair items) and the error toasts of applying an effect. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFaces.class)
public class EditorEffectTest {
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void gpuEffectAndErrorToasts() throws Exception {
        // The face count is static and shared with other tests, so it is set at the start.
        ShadowFaces.count = 0;
        AppRun run = AppRun.launch(false);
        EditorActivity editor = EditorFlow.open(run, EditorFlow.home(run), "变老", EditorFlow.photo());
        // The preselected old item needs a face: none on the photo.
        assertToast(run, editor, R.string.editor_no_face);
        assertNull(((ActivityEditorBinding) editor.binding).displayView.currentItem);
        // No effect applied: back leaves at once.
        run.tap(((ActivityEditorBinding) editor.binding).backButton);
        assertTrue(editor.isFinishing());
        HomeDetailActivity detail = run.runUntil(HomeDetailActivity.class, 1000);

        // One face and the last GPU request of the day: the stand-in's grey picture shows.
        ShadowFaces.count = 1;
        // The key is "old_" plus today's date, formatted with Locale.US so the digits are ASCII,
        // matching the key the app counts under.
        String today = "old_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Today's used count is set to the limit minus one, so exactly one GPU request is left.
        gpuCounts(detail).edit().putInt(today, HomeDataLoader.instance.oldGpuLimit - 1).commit();
        detail.gate.onImageSelected(EditorFlow.photo());
        editor = run.runUntil(EditorActivity.class, 3000);
        ActivityEditorBinding b = (ActivityEditorBinding) editor.binding;
        ConfigItem old = HomeDataLoader.instance.oldItem;
        // Waits up to 10 s, because the GPU request runs in real time off the main thread.
        EditorFlow.until(run, () -> b.displayView.currentItem != null, 10_000);
        assertEquals(old, b.displayView.currentItem);
        Bitmap result = b.displayView.resultBitmap;
        assertEquals(0xFF575757, result.getPixel(5, 5));   // grey of (200, 40, 40)
        assertEquals(0, b.bottomLayout.contentAdapter.selectedPosition);
        assertEquals("old_1", EditorFlow.events(13).get(0).getString("target"));

        // The day's limit is used up now; an item the GPU server doesn't know fails once allowed.
        ConfigItem unknown = new ConfigItem(new JSONObject().put("id", "old_2").put("type", 2));
        // The count now equals the limit, so the item is refused with the over-limit toast before
        // any request goes out.
        b.bottomLayout.contentAdapter.onItemClick(unknown);
        assertEquals("今日次数已用完，请明天再试", editor.getString(R.string.editor_over_limit));
        assertToast(run, editor, R.string.editor_over_limit);
        // With the count reset to 0 the request is sent, and it fails because the server doesn't
        // know old_2. The applied item stays the old one.
        gpuCounts(editor).edit().putInt(today, 0).commit();
        b.bottomLayout.contentAdapter.onItemClick(unknown);
        assertToast(run, editor, R.string.editor_effect_failed);
        assertEquals(old, b.displayView.currentItem);

        // An asset missing on the server: download failure toast, reported as event 12 "0".
        ConfigItem cartoon = HomeDataLoader.instance.cartoonItem;
        // A path the server has no file for, so the download fails.
        cartoon.url = AppRun.server.url + "/gallery-api/files/missing.png";
        b.bottomLayout.contentAdapter.onItemClick(cartoon);
        assertToast(run, editor, R.string.download_failed);
        assertEquals("0", EditorFlow.events(12).get(0).getString("result"));
        assertEquals(old, b.displayView.currentItem);
    }

    private static android.content.SharedPreferences gpuCounts(Context context) {
        // Mode 0 is MODE_PRIVATE. The file name must match the one the app counts GPU requests in.
        return context.getSharedPreferences("gpu_request_limit", 0);
    }

    private static void assertToast(AppRun run, Context context, int text) {
        // Waits up to 10 s for a toast, then resets, so the next check only sees a new toast.
        EditorFlow.until(run, () -> ShadowToast.getTextOfLatestToast() != null, 10_000);
        assertEquals(context.getString(text), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }
}
