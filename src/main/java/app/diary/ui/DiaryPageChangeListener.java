package app.diary.ui;

import androidx.viewpager.widget.ViewPager;

import com.pelrevio.cam.dr.databinding.ActivityDiaryBookEditorBinding;

/**
 * Keeps the indicator's current page in step with the page selected in the ViewPager.
 */
public final class DiaryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final ActivityDiaryBookEditorBinding binding;

    public DiaryPageChangeListener(ActivityDiaryBookEditorBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        binding.indicator.setCurrent(position);
    }
}
