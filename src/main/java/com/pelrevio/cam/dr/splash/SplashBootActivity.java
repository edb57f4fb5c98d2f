/*
 * Guide pager shown before the purchase screen: the next button steps through the guide pages and,
 * on the last one, opens the purchase screen and closes this activity. A dot indicator list
 * follows the pager through a page-change listener, and the button animations started in
 * setupBinding are stopped in onDestroy.
 */
package com.pelrevio.cam.dr.splash;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import guide.GuidePageChangeListener;
import guide.GuideDotsAdapter;

import analytics.EventTracker;

import app.dialog.BaseBindingActivity;
import app.splash.GuidePageAdapter;

import com.pelrevio.cam.dr.databinding.ActivitySplashBootBinding;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import app.purchase.PurchaseSession;

import state.LaunchFlags;

public class SplashBootActivity extends BaseBindingActivity<ActivitySplashBootBinding> implements View.OnClickListener {

    public GuidePageAdapter guideAdapter;

    @Override
    public final void setupBinding(ActivitySplashBootBinding binding) {
        binding.subscribeNext.setOnClickListener(this);
        binding.subscribeNext.startAnimations();
        binding.viewPager.setAdapter(guideAdapter = new GuidePageAdapter());
        binding.indicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.indicator.setAdapter(new GuideDotsAdapter(this));
        binding.viewPager.addOnPageChangeListener(new GuidePageChangeListener(binding));
        binding.viewPager.setCurrentItem(0);
        EventTracker.trackEvent("sub_guide_1_show");
    }

    @Override
    public final void onDestroy() {
        binding.subscribeNext.stopAnimations();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // With three pages, taps on pages 0 and 1 move forward, while a tap on page 2 gives
        // nextItem 3, which is not below 3, so the purchase screen opens.
        int nextItem = binding.viewPager.getCurrentItem() + 1;
        if (nextItem < guideAdapter.pages.length) {
            binding.viewPager.setCurrentItem(nextItem);
        } else {
            PurchaseActivity.start(this, LaunchFlags.firstStart ? PurchaseSession.FirstStart : PurchaseSession.NoFirstStart);
            finish();
        }
    }
}
