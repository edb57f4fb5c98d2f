/*
 * Feeds the guide's page indicator with one dot cell per guide page. A dot is selected when its
 * position matches the view pager's current item. Both the count and the selection are read from
 * the activity on every bind, so the dots only change after the adapter is notified.
 */
package guide;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrevio.cam.dr.databinding.AdapterDiaryBookIndicatorBinding;
import com.pelrevio.cam.dr.splash.SplashBootActivity;

/**
 * Page dots of the guide: one cell per page, the current page's cell selected.
 */
public final class GuideDotsAdapter extends RecyclerView.Adapter<GuideDotsAdapter.DotHolder> {
    public final SplashBootActivity activity;

    public GuideDotsAdapter(SplashBootActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public final DotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DotHolder(AdapterDiaryBookIndicatorBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull DotHolder holder, int position) {
        // Selection is recomputed from the pager on each bind. No selected index is stored here.
        holder.binding.indicatorView.setSelected(position == activity.binding.viewPager.getCurrentItem());
    }

    @Override
    public final int getItemCount() {
        // The count comes from the guide pages array, so activity.guideAdapter must be set before
        // the indicator lays out.
        return activity.guideAdapter.pages.length;
    }

    public static final class DotHolder extends RecyclerView.ViewHolder {
        public final AdapterDiaryBookIndicatorBinding binding;

        public DotHolder(AdapterDiaryBookIndicatorBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
