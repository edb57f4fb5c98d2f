/*
 * Sets up the home screen once its binding exists: the pager and its tab buttons, and a
 * HomeAdScheduler that follows the selected page. It also starts the home data load and, on a
 * first start with an open ad ready, shows the open ad before the guide. onDestroy stops the
 * scheduler and cancels its two ads.
 */
package com.pelrevio.cam.dr.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelrevio.cam.dr.databinding.ActivityHomeBinding;

import app.ads.AdManager;
import app.ads2.AdSession;
import app.core.AppContext;
import app.dialog.BaseBindingActivity;
import app.diary.ui.ActionClickDispatcher;
import app.diary.ui.NavClickDispatcher;
import app.home.HomeDataLoader;
import app.home.HomeGuide;
import app.home.HomeGuideCallback;
import app.promo.HomeAdScheduler;
import app.session.AppSession;
import app.ui.ClickHandler;
import state.LaunchFlags;
import ui.list.HomePagerAdapter;

/**
 * Home shell: the page pager with its tabs, the home data load, the interstitial rotation and, on
 * the first start, the open ad followed by the guide.
 */
public class HomeActivity extends BaseBindingActivity<ActivityHomeBinding> {
    public HomePagerAdapter pagerAdapter;
    public HomeAdScheduler scheduler;
    public HomeGuide guide;

    @Override
    public void setupBinding(ActivityHomeBinding binding) {
        pagerAdapter = new HomePagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // With a single page, the swap tab is hidden and the scheduler is told so.
        boolean twoPages = pagerAdapter.getCount() > 1;
        binding.homeTab.setOnClickListener(new ActionClickDispatcher(binding, 5));
        binding.swapTab.setOnClickListener(new NavClickDispatcher(binding, 1));
        binding.swapTab.setVisibility(twoPages ? View.VISIBLE : View.GONE);
        binding.adCloseButton.setOnClickListener(new ClickHandler(binding, 4));

        scheduler = new HomeAdScheduler(twoPages);
        // Cleared again in onDestroy.
        scheduler.started = true;
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change moves the scheduler to that page's slot.
                scheduler.switchSlot(position);
            }
        });

        // Posts the home data load, then requests the list ads.
        HomeDataLoader.instance.loadNativeAds();
        // The scheduler itself is run as the main-thread task.
        AppContext.runOnMainThread(scheduler);

        guide = new HomeGuide(this);
        guide.ready = true;
        AdManager adManager = AppSession.instance.adManager;
        AdSession openAd = adManager.openAd;
        // All three must hold: a first start, an open ad that exists, and one that is ready.
        if (LaunchFlags.firstStart && openAd != null && openAd.isReady()) {
            // The guide waits until the open ad closes or fails (HomeGuideCallback).
            guide.dismissed = true;
            // The ad layout is revealed only on this path.
            binding.adLayout.setVisibility(View.VISIBLE);
            openAd.listener = new HomeGuideCallback(guide, adManager);
            openAd.show();
        }
        // Reached on both paths; when the open ad was shown, dismissed was set just above.
        guide.showIfReady();
    }

    @Override
    public void onDestroy() {
        // The scheduler is stopped and its ads cancelled before super.onDestroy, and only if
        // setupBinding got far enough to create it.
        if (scheduler != null) {
            scheduler.started = false;
            if (scheduler.firstAd != null) {
                scheduler.firstAd.cancel();
            }
            if (scheduler.secondAd != null) {
                scheduler.secondAd.cancel();
            }
        }
        super.onDestroy();
    }
}
