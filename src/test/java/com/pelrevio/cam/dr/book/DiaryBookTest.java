/*
 * Seeds the diary file with one past entry, opens Settings and taps its language item to reach the
 * diary book editor, then walks through a page. It checks that today's page is added and shown,
 * that an empty page refuses to be saved as a picture, that typed text and a picked emoji reach
 * the file, and that tracked events are counted. It then saves the drawn page to the gallery,
 * shares it through a chooser, and checks that the indicator follows the pager.
 */
package com.pelrevio.cam.dr.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.track.TrackHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityDiaryBookEditorBinding;
import com.pelrevio.cam.dr.databinding.FragmentDiaryBookContentBinding;
import com.pelrevio.cam.dr.settings.SettingsActivity;
import com.pelrevio.cam.dr.settings.widget.SettingsItemWidget;

import diary.DiaryHolder;

/** The diary book (pages, text, emoji) and a page as a picture (save, share). */
@RunWith(RobolectricTestRunner.class)
public class DiaryBookTest {
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void writeSaveAndShareAPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "diary.json");
        // One stored entry puts today's added page at index 1.
        Files.write(file.toPath(), "[{\"title\":\"1月1日\",\"date\":\"2020-01-01\",\"content\":\"旧的\"}]".getBytes(StandardCharsets.UTF_8));
        AppRun run = AppRun.start(new Intent(app, SettingsActivity.class), false);
        run.run(500);
        run.tap(((SettingsItemWidget) run.current().findViewById(R.id.item_language)).binding.itemLayout);
        DiaryBookEditorActivity book = run.runUntil(DiaryBookEditorActivity.class, 3000);
        run.run(300);
        ActivityDiaryBookEditorBinding b = (ActivityDiaryBookEditorBinding) book.binding;

        // Today's page was added after the stored one; the book opens on it, its dot selected.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The date is formatted as yyyy-MM-dd with Locale.US, so its digits match the stored
        // format.
        assertEquals(today, DiaryHolder.INSTANCE.entries.get(1).date);
        assertEquals(1, b.pager.getCurrentItem());
        assertEquals(2, b.indicator.adapter.getItemCount());
        assertEquals(1, b.indicator.current);
        // Event type 14 is recorded once when the book opens.
        assertEquals(1L, events(14));

        // An empty page can't be saved as a picture: toast, and editing starts.
        FragmentDiaryBookContentBinding page = (FragmentDiaryBookContentBinding) b.pager.getCurrentFragment().binding;
        run.tap(b.optionButton);
        assertEquals(book.getString(R.string.diary_share_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(page.inputBar.inputLayout.contentText.hasFocus());

        // Typed text is saved when editing ends; an emoji from the panel is appended.
        page.inputBar.inputLayout.contentText.setText("今天很好");
        run.tap(b.viewButton);
        run.run(500);
        // Index 1 of the saved JSON array is today's entry. Ending the edit wrote it to the file.
        assertEquals("今天很好", new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getJSONObject(1).getString("content"));
        run.tap(page.moreButton);
        assertEquals(View.VISIBLE, page.gridView.getVisibility());
        // Clicking the first grid cell appends its emoji to the text and to the held entry.
        page.gridView.performItemClick(page.gridView.getChildAt(0), 0, 0);
        assertEquals("今天很好😀", page.inputBar.inputLayout.contentText.getText().toString());
        assertEquals("今天很好😀", DiaryHolder.INSTANCE.entries.get(1).content);
        assertEquals(1L, events(18));
        run.tap(page.editButton);
        run.run(500);
        assertEquals(View.GONE, page.gridView.getVisibility());
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("今天很好😀"));
        assertEquals(1L, events(17));

        // Save: the page drawn as a picture goes to the gallery, with a toast.
        ShadowToast.reset();
        ByteArrayOutputStream picture = new ByteArrayOutputStream();   // gallery entries are numbered from 1
        // Bytes that the app writes to gallery entry 1 land in picture, so the test can check
        // their size.
        shadowOf(app.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), picture);
        run.tap(b.optionButton);
        // Waits up to 200 runs of 100 ms for the save toast.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            run.run(100);   // the picture is drawn and saved in real time on the background thread
        }
        assertEquals(book.getString(R.string.diary_save_success), ShadowToast.getTextOfLatestToast());
        // Exactly one image row is in the gallery.
        assertEquals(1, app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
        assertTrue(picture.size() > 0);

        // Share: the picture goes to the share sheet (read here before AppRun takes the intent).
        b.navButton.performClick();
        // Idles the looper directly rather than through run, since run would take the started
        // intent first. peek leaves it in place.
        Intent chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            chooser = shadowOf(app).peekNextStartedActivity();
        }
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("diary.png"));

        // Paging back: the dot follows.
        b.pager.setCurrentItem(0);
        run.run(300);
        assertEquals(0, b.indicator.current);
    }

    private static long events(int type) {
        String name = android.support.v4.media.b.eventName(type);
        // Streams a copy of the tracked events and counts the ones whose name matches.
        return new ArrayList<>(TrackHelper.getInstance().events).stream().filter(e -> e.name.equals(name)).count();
    }
}
