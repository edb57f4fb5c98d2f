/*
 * Lists HomeDataLoader's swap items, using view type 2 for NativeAdItem entries and 1 for the
 * rest. Type 1 rows show a SwapAdBuilder's banner, texts, count and VIP badge, and open
 * HomeDetailActivity on tap. Type 2 rows are filled by HomeListAdHolder. Exceptions from binding
 * are printed rather than thrown.
 */
package ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ad.config.AdItem;
import ad.config.NativeAdItem;
import ad.config.SwapAdBuilder;
import app.core.AppContext;
import app.home.HomeDataLoader;
import com.pelrevio.cam.dr.databinding.AdapterHomeListBinding;
import com.pelrevio.cam.dr.home.HomeDetailActivity;
import com.pelrevio.cam.dr.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class HomeListAdapter extends RecyclerView.Adapter {
	/**
	 * Refers to the same list object as HomeDataLoader.instance.swapList, so changes to that list
	 * appear here once the adapter is notified.
	 */
	public ArrayList<AdItem> items = null;

	public HomeListAdapter() {
		items = HomeDataLoader.instance.swapList;
	}

	@Override
	public final int getItemViewType(int position) {
		// With a null or empty list, every row is type 1.
		if (items != null && !items.isEmpty()) {
			AdItem item = items.get(position);

			if (item instanceof NativeAdItem) {
				return 2;
			}
		}
		return 1;
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		return viewType == 1 ? new HomeListHolder(AdapterHomeListBinding.inflate(layoutInflater, parent, false)) : new HomeListAdHolder(this, layoutInflater.inflate(R.layout.adapter_home_list_native_ads, parent, false));
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
		try {
			baseViewHolder.bind(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final int getItemCount() {
		// Shows ten placeholder rows while the list is null. HomeListHolder.bind returns early for
		// them, leaving the layout unfilled.
		return items == null ? 10 : items.size();
	}

	public final class HomeListHolder extends BaseViewHolder implements View.OnClickListener {
		public AdapterHomeListBinding binding;

		public HomeListHolder(@NonNull AdapterHomeListBinding binding) {
			super(binding.rootLayout);
			this.binding = binding;
		}

		@Override
		public final void bind(int position) {
			if (items == null || items.isEmpty()) {
				return;
			}
			// The position is kept in the tag so onClick can look up the item later.
			itemView.setOnClickListener(this);
			itemView.setTag(position);

			// Every non-native entry is expected to be a SwapAdBuilder. Any other type throws
			// ClassCastException, which onBindViewHolder catches and prints.
			SwapAdBuilder item = (SwapAdBuilder) items.get(position);

			Glide.with(AppContext.getContext()).load(item.bannerUrl).centerCrop().into(binding.imageView);

			binding.tipsView.setText(item.tips);
			binding.titleView.setText(item.title);
			// For example, a displayCount of 120 shows "120 ❤".
			binding.countView.setText(item.displayCount + " ❤");
			binding.badgeView.setVisibility(item.adapter.isVip() ? View.VISIBLE : View.GONE);
		}

		@Override
		public final void onClick(View v) {
			// The labeled block lets a null or empty list skip the navigation.
			position:
			{
				if (items == null || items.isEmpty()) {
					break position;
				}
				int position = Integer.parseInt(v.getTag().toString());

				HomeDetailActivity.open(AppContext.getTopActivity(), items.get(position));
			}
		}
	}
}
