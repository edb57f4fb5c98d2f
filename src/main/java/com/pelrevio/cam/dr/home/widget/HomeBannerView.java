/*
 * Horizontal RecyclerView that snaps one page at a time and whose adapter reads
 * HomeDataLoader.instance.bannerList on every count and bind, so it shows whatever that list holds
 * when the adapter is next asked. The advance runnable moves to the next page and reposts itself;
 * start() and stop() only post or remove it.
 */
package com.pelrevio.cam.dr.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrevio.cam.dr.databinding.AdapterHomeBannerBinding;
import com.pelrevio.cam.dr.home.HomeDetailActivity;

import java.util.List;

import ad.config.AdItem;
import app.core.AppContext;
import app.home.HomeDataLoader;

/**
 * Home banner pager over HomeDataLoader's banner list; start() turns the page every 3 s until
 * stop(). A tap opens the banner's item.
 */
public class HomeBannerView extends RecyclerView {
    /**
     * Once posted it keeps reposting every 3000 ms, even with 0 or 1 pages, until stop() removes
     * it; with 3 pages and page 2 first visible, next is (2 + 1) % 3 = 0, back to the start.
     */
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter().getItemCount();
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            if (count > 1) {
                // With nothing laid out, findFirstVisibleItemPosition returns NO_POSITION (-1),
                // and next becomes 0.
                int next = (manager.findFirstVisibleItemPosition() + 1) % count;
                smoothScrollToPosition(next);
            }
            postDelayed(this, 3000L);
        }
    };

    public HomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new BannerAdapter());
    }

    public void start() {
        // Removing a pending tick first keeps a single chain of posts, so calling start() twice
        // does not halve the interval.
        stop();
        postDelayed(advance, 3000L);
    }

    public void stop() {
        removeCallbacks(advance);
    }

    public static final class BannerAdapter extends Adapter<BannerHolder> {
        @NonNull
        @Override
        public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BannerHolder(AdapterHomeBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
            // The position comes from the same list that getItemCount sized; each element is cast
            // to AdItem.
            AdItem item = (AdItem) HomeDataLoader.instance.bannerList.get(position);
            holder.item = item;
            Glide.with(holder.itemView.getContext()).load(item.bannerUrl).centerCrop().into(holder.binding.imageView);
            // The badge shows only for an item whose adapter reports VIP.
            holder.binding.statusImageView.setVisibility(item.adapter != null && item.adapter.isVip() ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            List list = HomeDataLoader.instance.bannerList;
            return list == null ? 0 : list.size();
        }
    }

    public static final class BannerHolder extends ViewHolder implements OnClickListener {
        public final AdapterHomeBannerBinding binding;
        public AdItem item;

        public BannerHolder(AdapterHomeBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has not been bound yet has no item, so its taps do nothing.
            if (item != null) {
                HomeDetailActivity.open(AppContext.getTopActivity(), item);
            }
        }
    }
}
