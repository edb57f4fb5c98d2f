/*
 * Binds the video swap grid to HomeDataLoader's videoSwapList. Video items use HomeVideoSwapHolder
 * and native ad entries use VideoSwapAdHolder. Each bind finds the Glide request manager for the
 * fragment or activity hosting the row, so the preview load is scoped to that host. It falls back
 * to the application context when no host applies. A tap reads the position from the row's tag and
 * starts VideoFaceSwapDetailActivity with the item's id.
 */
package ui.list;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import ad.config.VideoSwapNativeAdItem;
import ad.config.VideoItem;
import app.core.AppContext;
import app.home.HomeDataLoader;
import com.pelrevio.cam.dr.databinding.AdapterHomeVideoSwapItemBinding;
import com.pelrevio.cam.dr.swap.VideoFaceSwapDetailActivity;
import com.pelrevio.cam.dr.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import imageloader.ActivityWaiter;
import imageloader.RequestManagerRetriever;
import config.ConfigItem;
import util.Threads;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Home grid of video swap items mixed with native ads. View type 2 marks a VideoSwapNativeAdItem
 * entry and 1 marks everything else.
 */
public final class HomeVideoSwapAdapter extends RecyclerView.Adapter {
	/**
	 * Same list object as the loader's, not a copy.
	 */
	public ArrayList<ConfigItem> items = null;

	public HomeVideoSwapAdapter() {
		items = HomeDataLoader.instance.videoSwapList;
	}

	@Override
	public final int getItemViewType(int position) {
		// With a null or empty list, every position is type 1.
		if (items != null && !items.isEmpty()) {
			ConfigItem item = items.get(position);

			if (item instanceof VideoSwapNativeAdItem) {
				return 2;
			}
		}
		return 1;
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		return viewType == 1 ? new HomeVideoSwapHolder(AdapterHomeVideoSwapItemBinding.inflate(layoutInflater, parent, false)) : new VideoSwapAdHolder(this, layoutInflater.inflate(R.layout.adapter_home_video_swap_native_ads, parent, false));
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
		// Unlike HomeListAdapter, this does not catch exceptions thrown by bind.
		baseViewHolder.bind(position);
	}

	@Override
	public final int getItemCount() {
		// Shows twelve rows while the list is null; bind returns early for each, leaving them
		// empty.
		return items == null ? 12 : items.size();
	}

	public final class HomeVideoSwapHolder extends BaseViewHolder implements View.OnClickListener {
		public AdapterHomeVideoSwapItemBinding binding;

		public HomeVideoSwapHolder(@NonNull AdapterHomeVideoSwapItemBinding binding) {
			super(binding.rootLayout);
			this.binding = binding;
		}

		@Override
		public final void bind(int position) {
			// Only a null list returns early. An entry that is not a VideoItem throws
			// ClassCastException on the cast below.
			if (items == null) {
				return;
			}

			VideoItem item = (VideoItem) items.get(position);

			// Picks the request manager for the fragment or activity that hosts the item view
			View view = binding.rootLayout;
			RequestManagerRetriever retriever = new RequestManagerRetriever();
			RequestManager requestManager;
			// Off the main thread the host lookup is skipped and the application context's manager
			// is used.
			if (!Threads.isOffMainThread()) {
				Objects.requireNonNull(view.getContext(),
						"Unable to obtain a request manager for a view without a Context");
				// When the view's context is not backed by an activity, the application context is
				// used instead.
				Activity activity = RequestManagerRetriever.findActivity(view.getContext());
				if (activity != null) {
					boolean isFragmentActivity = activity instanceof FragmentActivity;
					Fragment fragment = null;
					android.app.Fragment platformFragment = null;
					if (isFragmentActivity) {
						FragmentActivity fragmentActivity = (FragmentActivity) activity;
						// Cleared before filling so stale entries from an earlier lookup cannot
						// match.
						retriever.tempViewToSupportFragment.clear();
						// Maps each attached support fragment's root view to its fragment, so the
						// walk below can match an ancestor view.
						RequestManagerRetriever.findAllSupportFragmentsWithViews(fragmentActivity.getSupportFragmentManager().getFragments(), retriever.tempViewToSupportFragment);
						View content = fragmentActivity.findViewById(android.R.id.content);
						// Climbs from the row toward the content view. It stops at the first
						// ancestor that is a fragment's root, or when the parent is no longer a
						// View. For example, a row inside a fragment's RecyclerView stops at that
						// fragment's root.
						for (; !view.equals(content); view = (View) view.getParent()) {
							fragment = retriever.tempViewToSupportFragment.get(view);
							if (fragment != null || !(view.getParent() instanceof View)) {
								break;
							}
						}
						// Cleared again so the map holds no views after the lookup.
						retriever.tempViewToSupportFragment.clear();
						if (fragment != null) {
							Objects.requireNonNull(fragment.getContext(),
									"You cannot start a load on a fragment before it is attached or after it is destroyed");
							if (Threads.isOffMainThread()) {
								requestManager = retriever.get(fragment.getContext().getApplicationContext());
							} else {
								// The frame waiter is registered only when the fragment is
								// attached to an activity.
								if (fragment.getActivity() != null) {
									ActivityWaiter waiter = retriever.frameWaiter;
									waiter.register();
								}
								FragmentManager childFragmentManager = fragment.getChildFragmentManager();
								// The fragment's child manager and current visibility are passed
								// to the retriever together with its context.
								requestManager = retriever.supportFragmentGet(fragment.getContext(), childFragmentManager, fragment, fragment.isVisible());
							}
						} else {
							// No containing fragment was found, so the activity's own manager is
							// used.
							requestManager = retriever.get(fragmentActivity);
						}
					} else {
						// Runs the same search for platform android.app fragments when the
						// activity is not a FragmentActivity.
						retriever.tempViewToFragment.clear();
						retriever.findAllFragmentsWithViews(activity.getFragmentManager(), retriever.tempViewToFragment);
						View content = activity.findViewById(android.R.id.content);
						for (; !view.equals(content); view = (View) view.getParent()) {
							platformFragment = retriever.tempViewToFragment.get(view);
							if (platformFragment != null || !(view.getParent() instanceof View)) {
								break;
							}
						}
						retriever.tempViewToFragment.clear();
						if (platformFragment == null) {
							requestManager = retriever.get(activity);
						} else {
							// A matched fragment with no activity is rejected with
							// IllegalArgumentException.
							if (platformFragment.getActivity() == null) {
								throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
							}
							if (!Threads.isOffMainThread()) {
								if (platformFragment.getActivity() != null) {
									ActivityWaiter waiter = retriever.frameWaiter;
									waiter.register();
								}
								android.app.FragmentManager childFragmentManager = platformFragment.getChildFragmentManager();
								requestManager = retriever.fragmentGet(platformFragment.getActivity(), childFragmentManager, platformFragment,
										platformFragment.isVisible());
							} else {
								requestManager = retriever.get(platformFragment.getActivity().getApplicationContext());
							}
						}
					}
				} else {
					requestManager = retriever.get(view.getContext().getApplicationContext());
				}
			} else {
				requestManager = retriever.get(view.getContext().getApplicationContext());
			}
			requestManager.load(item.previewUrl).into(binding.imageView);
			// The tag carries the position that onClick parses back.
			binding.rootLayout.setTag(position);
			binding.rootLayout.setOnClickListener(this);
		}

		@Override
		public final void onClick(View v) {
			try {
				// Any failure, such as a missing tag, a non-VideoItem entry or no top activity, is
				// printed and the tap is ignored.
				int position = Integer.parseInt(v.getTag().toString());
				VideoItem item = (VideoItem) items.get(position);

				Activity top = AppContext.getTopActivity();
				top.startActivity(new Intent(top, VideoFaceSwapDetailActivity.class).putExtra("model_id", item.id));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
