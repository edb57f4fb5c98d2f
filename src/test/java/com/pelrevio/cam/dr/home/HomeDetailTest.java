package com.pelrevio.cam.dr.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.album.AlbumActivity;
import com.pelrevio.cam.dr.databinding.ActivityAlbumBinding;
import com.pelrevio.cam.dr.databinding.ActivityHomeDetailBinding;
import com.pelrevio.cam.dr.databinding.DialogHomeRewardVipBinding;
import com.pelrevio.cam.dr.databinding.FragmentHomeBinding;
import com.pelrevio.cam.dr.editor.EditorActivity;
import com.pelrevio.cam.dr.home.widget.BeforeAfterSliderWidget;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import app.home.HomeDataLoader;
import app.state.EditorState;
import media.picker.StoragePermissionGate;
import popup.HomeDetailPanel;
import popup.PurchaseDialog;

/**
 * Effect detail → photo → editor, or the unlock prompt of a VIP item, with the
 * before/after slider and the inner interstitial when Detail resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDetailTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** Taps "start", then the album's photo, and hands the album's result back. */
    private static void pickPhoto(AppRun run, HomeDetailActivity detail) {
        // The start button is a custom widget, so the tap goes to its binding root.
        run.tap(((ActivityHomeDetailBinding) detail.binding).startButton.binding.getRoot());
        AlbumActivity album = run.runUntil(AlbumActivity.class, 2000);
        HomeSteps.until(run, () -> ((ActivityAlbumBinding) album.binding).albumList.items != null);
        // The items exist before their rows are bound; 200 ms lets position 2 get a view holder.
        run.run(200);
        // The grid: an ad row, the camera cell, then the photos.
        run.tap(((ActivityAlbumBinding) album.binding).albumList.findViewHolderForAdapterPosition(2).itemView);
        // The album's result is not routed back on its own, so it is delivered to Detail by hand
        // with the album's own intent and result.
        shadowOf(detail).receiveResult(album.getIntent(), shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    private static Bitmap shown(ImageView view) {
        // Null until a bitmap has loaded, so until() can poll on it.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void detailPhotoThenEditorOrUnlock() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissionGate.PERMISSION);
        // This file is the picked photo, so the editor's 32-pixel-wide source checked below comes
        // from it.
        HomeSteps.photo("old.png", "stubs/server/data/files/banner.png", 100);
        AppRun run = HomeSteps.home();
        HomeActivity home = (HomeActivity) run.current();
        FragmentHomeBinding page = (FragmentHomeBinding) home.pagerAdapter.firstFragment.binding;

        // The first banner (free "old" item): preview on the left, banner on the right.
        run.tap(((ViewGroup) page.banner).getChildAt(0));
        HomeDetailActivity detail = run.runUntil(HomeDetailActivity.class, 2000);
        BeforeAfterSliderWidget slider = ((ActivityHomeDetailBinding) detail.binding).slider;
        // The images load asynchronously; the right one is awaited before either width is checked.
        HomeSteps.until(run, () -> shown(slider.binding.rightImage) != null);
        assertEquals(16, shown(slider.binding.leftImage).getWidth());
        assertEquals(32, shown(slider.binding.rightImage).getWidth());
        // The divider follows a drag and stays within the widget.
        ConstraintLayout.LayoutParams divider = (ConstraintLayout.LayoutParams) slider.binding.leftImage.getLayoutParams();
        float before = divider.matchConstraintPercentWidth;
        // Moving a tenth of the widget's width shifts the split by 0.1. With a 400 px widget that
        // is 40 px.
        drag(slider, 100, 100 + slider.getWidth() / 10f);
        assertEquals(before + 0.1f, divider.matchConstraintPercentWidth, 0.01f);
        // Dragging left by twice the width goes far past the edge, so the split clamps to exactly
        // 0.
        drag(slider, 300, 300 - 2f * slider.getWidth());
        assertEquals(0f, divider.matchConstraintPercentWidth, 0f);

        // A free item: the picked photo goes to the editor. The album preloaded the
        // inner interstitial, which shows when Detail resumes.
        pickPhoto(run, detail);
        // The interstitial shows on resume, before the editor opens.
        assertNotNull(HomeSteps.findText(detail.findViewById(android.R.id.content), "关闭"));
        run.runUntil(EditorActivity.class, 3000);
        assertEquals(32, EditorState.sourceBitmap.getWidth());
        // Back down to Home, so the next tab tap lands on the home page.
        run.current().finish();
        run.runUntil(HomeDetailActivity.class, 1000).finish();
        run.runUntil(HomeActivity.class, 1000);

        // A VIP item: purchase prompt, then the unlock panel: VIP opens the paywall...
        run.tap(HomeScreenTest.tab(page, 2));
        detail = run.runUntil(HomeDetailActivity.class, 2000);
        pickPhoto(run, detail);
        HomeSteps.until(run, () -> AppRun.dialog() instanceof PurchaseDialog);
        // The purchase prompt stays over Detail; the editor does not open for a locked item.
        assertTrue(run.current() instanceof HomeDetailActivity);
        run.tap(((PurchaseDialog) AppRun.dialog()).binding.stTips);
        DialogHomeRewardVipBinding panel = ((HomeDetailPanel) AppRun.dialog()).binding;
        run.tap(panel.stVip);
        PurchaseActivity paywall = run.runUntil(PurchaseActivity.class, 2000);
        // The paywall is opened with the "LIST" source.
        assertEquals("LIST", paywall.getIntent().getStringExtra("from"));
        paywall.finish();
        run.runUntil(HomeDetailActivity.class, 1000);
        // (Back from the paywall, the interstitial that the album preloaded shows: close it.)
        run.tap(HomeSteps.findText(detail.findViewById(android.R.id.content), "关闭"));

        // ...a watched reward ad unlocks the item and opens the editor.
        run.tap(panel.stWatchVideo);
        View content = detail.findViewById(android.R.id.content);
        // The reward ad's close text appears once the ad is up. Closing it grants the unlock.
        HomeSteps.until(run, () -> HomeSteps.findText(content, "关闭") != null);
        run.tap(HomeSteps.findText(content, "关闭"));
        run.runUntil(EditorActivity.class, 3000);
        // The item opened from tab 2 is hairItem, which is now unlocked.
        assertFalse(HomeDataLoader.instance.hairItem.isLocked());
    }

    private static void drag(BeforeAfterSliderWidget slider, float from, float to) {
        // All three events share one down time and x moves only; y stays at 50.
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 50, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, to, 50, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, to, 50, 0));
    }
}
