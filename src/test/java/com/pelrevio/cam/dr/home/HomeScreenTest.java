package com.pelrevio.cam.dr.home;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityHomeBinding;
import com.pelrevio.cam.dr.databinding.ActivityHomeDetailBinding;
import com.pelrevio.cam.dr.databinding.FragmentHomeBinding;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.swap.VideoFaceSwapDetailActivity;

import app.home.HomeDataLoader;
import popup.HomeGuideDialog;

/** Home after the first start: its data, pages and tabs, the open ad, then the guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * The first start from the launcher as AppStart takes it: consent, guide pages, paywall closed.
     * The home data fails at first: the list's placeholder rows show no VIP badge; then it loads.
     */
    static AppRun firstStart() {
        String url = HomeDataLoader.instance.url;
        // Pointing the loader at a missing file makes the first home data load fail. The real URL
        // is restored and reloaded below.
        HomeDataLoader.instance.url = url.replace("home.data", "none.data");
        AppRun run = AppRun.launch(false);
        HomeActivity home = run.firstStartToHome();
        run.run(300);
        RecyclerView list = home.findViewById(R.id.home_list);
        // With no data, the list shows 10 placeholder rows.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
        // No VIP badge means the rows are placeholders, not real items.
        assertNull(HomeSteps.findText(list, "VIP"));
        HomeDataLoader.instance.url = url;
        // The failed load is not retried on its own, so it is started again here.
        HomeDataLoader.instance.load();
        HomeSteps.until(run, () -> HomeDataLoader.instance.sections != null);
        run.run(500);
        return run;
    }

    static View tab(FragmentHomeBinding page, int index) {
        // Tabs are found by index under home_tabs; the tap target is each child's tab_item.
        return ((ViewGroup) page.getRoot().findViewById(R.id.home_tabs)).getChildAt(index).findViewById(R.id.tab_item);
    }

    @Test
    public void homeShowsDataPagesTabsOpenAdThenGuide() {
        AppRun run = firstStart();
        HomeActivity home = (HomeActivity) run.current();
        ActivityHomeBinding binding = home.binding;
        FragmentHomeBinding page = (FragmentHomeBinding) home.pagerAdapter.firstFragment.binding;

        // The downloaded data on the home page: date, swap list rows, turning banners.
        List<String> texts = AppRun.texts(page.getRoot());
        // Today's date in the default locale, in the page's own format.
        assertTrue(texts.contains(new SimpleDateFormat("dd/MM/yyyy E").format(new Date())));
        assertTrue(texts.containsAll(List.of("漫画框", "一键变漫画", "变老", "看看几十年后的你")));
        LinearLayoutManager banners = (LinearLayoutManager) page.banner.getLayoutManager();
        int shown = banners.findFirstVisibleItemPosition();
        run.run(3000);
        // There are two banners, so one 3 s turn moves 0 to 1 or 1 to 0.
        assertEquals("banner turns", (shown + 1) % 2, banners.findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, binding.swapTab.getVisibility());

        // The open ad covers Home, with no interstitial over it; the guide shows once it
        // is skipped, and nothing of the ad stays.
        View content = home.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, binding.adLayout.getVisibility());
        assertNull(HomeSteps.findText(content, "关闭"));
        // The guide is not created while the open ad is up.
        assertNull(home.guide.dialog);
        run.tap(HomeSteps.findText(binding.adContainer, "跳过"));
        // After skipping, the open ad's container and close button are both gone.
        assertEquals(View.GONE, binding.adContainer.getVisibility());
        assertFalse(binding.adCloseButton.isShown());
        HomeGuideDialog guide = home.guide.dialog;
        assertTrue(guide.isShowing());
        run.tap(guide.binding.getRoot());
        assertFalse(guide.isShowing());
        // The interstitial that waited shows once the ad and the guide are gone.
        run.run(8000);
        run.tap(HomeSteps.findText(content, "关闭"));

        // Subscribe (shown: user_enabled) opens the paywall; a tab opens its item.
        run.tap(page.titleBar.navButton);
        run.runUntil(PurchaseActivity.class, 3000).finish();
        run.runUntil(HomeActivity.class, 3000);
        run.tap(tab(page, 1));
        HomeDetailActivity detail = run.runUntil(HomeDetailActivity.class, 3000);
        assertEquals("漫画框", ((ActivityHomeDetailBinding) detail.binding).titleText.getText().toString());
        run.tap(((ActivityHomeDetailBinding) detail.binding).backButton);
        run.runUntil(HomeActivity.class, 3000);

        // The last tab switches to the video-swap page, whose grid opens a template.
        run.tap(tab(page, 3));
        assertEquals(1, binding.viewPager.getCurrentItem());
        run.run(500);
        RecyclerView grid = home.pagerAdapter.secondFragment.binding.getRoot().findViewById(R.id.video_list);
        // The downloaded data has two video templates.
        assertEquals(2, grid.getAdapter().getItemCount());
        run.tap(grid.getChildAt(0));
        VideoFaceSwapDetailActivity video = run.runUntil(VideoFaceSwapDetailActivity.class, 3000);
        assertEquals("swap_1", video.getIntent().getStringExtra("model_id"));
    }
}
