/*
 * On each guide page change, it rebinds every indicator cell and logs one analytics event for the
 * page now shown.
 */
package guide;

import androidx.viewpager.widget.ViewPager;

import analytics.EventTracker;

import com.pelrevio.cam.dr.databinding.ActivitySplashBootBinding;

/**
 * Guide page changes: refreshes the page dots and reports the page shown.
 */
public final class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ActivitySplashBootBinding binding;

    public GuidePageChangeListener(ActivitySplashBootBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onPageSelected(int position) {
        binding.indicator.getAdapter().notifyDataSetChanged();
        // Position is zero-based while event numbers start at one. For example, page 0 logs
        // sub_guide_1_show.
        EventTracker.trackEvent("sub_guide_" + (position + 1) + "_show");
    }
}
