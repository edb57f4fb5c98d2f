package com.pelrevio.cam.dr.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityEditorBinding;
import com.pelrevio.cam.dr.editor.widget.ContentItemView;
import com.pelrevio.cam.dr.editor.widget.EditorBottomLayout;
import com.pelrevio.cam.dr.home.HomeDetailActivity;
import com.umeng.analytics.MobclickAgent;

import app.home.HomeDataLoader;
import app.state.EditorState;
import config.ConfigItem;
import model.HomeSection;

/** The editor: open, effect list, a local effect, save after the reward ad, leave. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void openApplySaveLeave() throws Exception {
        AppRun run = AppRun.launch(false);
        EditorActivity editor = EditorFlow.open(run, EditorFlow.home(run), "漫画框", EditorFlow.photo());
        ActivityEditorBinding b = (ActivityEditorBinding) editor.binding;
        EditorBottomLayout bottom = b.bottomLayout;

        // One tab per section; all items with a divider before the second section; events; banner.
        assertEquals(Arrays.asList("热门", "贴纸", "边框"), AppRun.texts(bottom.filterList));
        // Ten positions in all, counting dividers; position 3 has view type 1, the divider before
        // the second section.
        assertEquals(10, bottom.contentAdapter.getItemCount());
        assertEquals(1, bottom.contentAdapter.getItemViewType(3));
        assertEquals("cartoon_1", EditorFlow.events(11).get(0).getString("target"));
        assertTrue(MobclickAgent.events.stream().anyMatch(e -> e.id.equals("editor_page_show")));
        // A user who isn't premium gets one banner view.
        assertEquals(1, b.bannerContainer.getChildCount());

        // The preselected item is chosen: its asset downloads and is drawn over the photo.
        EditorFlow.until(run, () -> b.displayView.currentItem != null, 10_000);
        ConfigItem cartoon = HomeDataLoader.instance.cartoonItem;
        assertEquals(cartoon, b.displayView.currentItem);
        assertEquals(View.VISIBLE, b.displayView.binding.resultImage.getVisibility());
        // The result bitmap's description names the cartoon asset, which shows it was drawn from
        // the downloaded file.
        assertTrue(shadowOf(b.displayView.resultBitmap).getDescription().contains("effects/cartoon_1"));
        assertTrue(new File(cartoon.getFilePath()).isFile());
        // The preselected item sits at position 2 of the list.
        assertEquals(2, bottom.contentAdapter.selectedPosition);
        assertEquals("cartoon_1", EditorFlow.events(13).get(0).getString("target"));
        ContentItemView cell = bottom.contentList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content);
        // Once downloaded, the cell's progress is full and its bar hidden.
        assertEquals(100, cell.progressBar.progress);
        assertEquals(View.INVISIBLE, cell.progressBar.getVisibility());

        // A tab selects its section and brings the section's start (its divider) to the list's start.
        run.tap(bottom.filterList.getChildAt(2));
        run.run(1000);
        // The third section's start index is where the list has to begin after the tab tap.
        int start = ((HomeSection) HomeDataLoader.instance.sections.get(2)).startIndex;
        assertEquals(start, bottom.contentList.layoutManager.findFirstCompletelyVisibleItemPosition());
        assertEquals(2, bottom.filterAdapter.selectedGroup);
        assertTrue(bottom.filterList.getChildAt(2).findViewById(R.id.title).isSelected());

        // Not premium, item not unlocked: the save waits for the reward ad, then saves.
        ByteArrayOutputStream picture = EditorFlow.picture(editor, 1);
        run.tap(b.saveButton);
        ViewGroup content = editor.findViewById(android.R.id.content);
        // The reward ad is the last child of the content view; nothing reaches the gallery until
        // it is closed.
        assertEquals("广告\n功能解锁 ×1", AppRun.texts(content.getChildAt(content.getChildCount() - 1)).get(0));
        assertEquals(0, EditorFlow.gallery(editor));
        EditorFlow.closeAd(run, content);
        assertTrue(EditorFlow.until(run, () -> b.resultPanel.getVisibility() == View.VISIBLE, 20_000));
        assertEquals(1, EditorFlow.gallery(editor));
        assertTrue(picture.size() > 0);
        // Tapping the result panel dismisses it before the next save.
        run.tap(b.resultPanel);
        // No reward ad to be had: the picture is saved all the same.
        GMBaseAd.noFill = true;
        // The second save writes gallery id 2, so a new stream is registered for it.
        picture = EditorFlow.picture(editor, 2);
        run.tap(b.saveButton);
        assertTrue(EditorFlow.until(run, () -> b.resultPanel.getVisibility() == View.VISIBLE, 20_000));
        assertEquals(2, EditorFlow.gallery(editor));
        assertTrue(picture.size() > 0);
        GMBaseAd.noFill = false;
        run.tap(b.resultPanel);

        // An effect is applied: back asks first; "cancel" stays, the confirm button leaves.
        run.tap(b.backButton);
        Dialog dialog = AppRun.dialog();
        assertEquals("当前效果尚未保存，确定要退出编辑吗？", ((android.widget.TextView) dialog.findViewById(R.id.message_text)).getText().toString());
        // The left button cancels: the dialog closes and the editor stays.
        run.tap(dialog.findViewById(R.id.left_button));
        assertNull(AppRun.dialog());
        assertFalse(editor.isFinishing());
        run.tap(b.backButton);
        run.tap(AppRun.dialog().findViewById(R.id.right_button));
        assertTrue(editor.isFinishing());
        run.runUntil(HomeDetailActivity.class, 1000);
        // Leaving the editor clears the static source bitmap.
        assertNull(EditorState.sourceBitmap);
    }
}
