/*
 * Shows the video swap items as an endless, looping list of video cards. The constructor keeps
 * only the VideoItem entries of HomeDataLoader's videoSwapList. Binding plays a card's video when
 * its file has content. Otherwise it shows a progress bar and starts a download thread through the
 * shared DownloadQueue, which records queued items under its lock. Tapping a card opens a tips
 * dialog; confirming stores the item on the hosting VideoFaceSwapDetailActivity and launches its
 * image picker.
 */
package ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ad.config.VideoItem;
import app.core.AppContext;
import app.home.DownloadQueue;
import app.home.HomeDataLoader;
import app.home.SwapDownloadTask;
import app.storage.FileUtils;
import com.pelrevio.cam.dr.databinding.AdapterFaceSwapDetailBinding;
import com.pelrevio.cam.dr.swap.VideoFaceSwapDetailActivity;
import com.pelrevio.cam.dr.swap.widget.VideoSwapListView;
import com.pelrevio.cam.dr.swap.widget.VideoSwapListView.SwapAdapter;
import dialog.VideoSwapTipsDialog;
import config.ConfigItem;

import java.util.ArrayList;

public abstract class FaceSwapDetailAdapter extends RecyclerView.Adapter {
	/**
	 * One queue is shared by all rows; its tasks set and cancelled flag decide whether a bind
	 * starts a new download.
	 */
	public DownloadQueue loader = new SwapDownloadQueue();
	public ArrayList<VideoItem> videoItems = new ArrayList<>();

	public FaceSwapDetailAdapter() {
		// Other ConfigItem types are dropped, so indexes here need not match the source list.
		for (ConfigItem item : HomeDataLoader.instance.videoSwapList) {
			if (item instanceof VideoItem) {
				videoItems.add((VideoItem) item);
			}
		}
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		return new FaceSwapDetailHolder(AdapterFaceSwapDetailBinding.inflate(layoutInflater, parent, false));
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		FaceSwapDetailHolder swapHolder = (FaceSwapDetailHolder) holder;
		// Positions wrap around the list: with 5 items, position 12 shows item 2. An empty list
		// throws ArithmeticException here.
		int index = position % videoItems.size();
		VideoItem item = videoItems.get(index);

		// Stored so the click handler and bind() know which item the row shows.
		swapHolder.item = item;

		String path = item.getPath();
		if (FileUtils.isNonEmptyFile(path)) {
			swapHolder.binding.progressBar.setVisibility(View.GONE);
			swapHolder.binding.videoView.setVideo(path);
		} else{
			swapHolder.binding.progressBar.setVisibility(View.VISIBLE);
			// Start a download unless the queue is cancelled or the item is already queued
			if (!loader.cancelled) {
				if (!loader.tasks.contains(item)) {
					DownloadQueue.DownloadTask task = new SwapDownloadTask(loader, item);
					synchronized (loader.lock) {
						// The item is recorded before the thread starts, so rebinding the same
						// item does not queue a second download.
						loader.tasks.add(task.item);
					}
					// Each queued item gets its own thread. The row keeps its progress bar until
					// bind() or a later rebind finds the file.
					new Thread(task).start();
				}
			}
		}
	}

	@Override
	public final int getItemCount() {
		// Reports Integer.MAX_VALUE rows so scrolling practically never ends; the modulo in
		// onBindViewHolder maps each row to a real item.
		return Integer.MAX_VALUE;
	}

	/** The list's download queue; outer is the VideoSwapListView.VideoSwapCallback it refreshes. */
	public static class SwapDownloadQueue extends DownloadQueue {
		public Object outer;
	}

	public final class FaceSwapDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public AdapterFaceSwapDetailBinding binding;
		public VideoItem item;

		public FaceSwapDetailHolder(@NonNull AdapterFaceSwapDetailBinding binding) {
			super(binding.rootView);
			this.binding = binding;
			binding.cardView.setOnClickListener(this);
		}

		/**
		 * Re-checks the row's file and swaps in the video only when it now has content; otherwise
		 * the progress bar stays.
		 */
		public final void bind() {
			String path = item.getPath();
			if (FileUtils.isNonEmptyFile(path)) {
				binding.progressBar.setVisibility(View.GONE);
				binding.videoView.setVideo(path);
			}
		}

		@Override
		public final void onClick(View v) {
			new VideoSwapTipsDialog(AppContext.getTopActivity()) {
				@Override
				public final void onConfirm() {
					FaceSwapDetailHolder holder = FaceSwapDetailHolder.this;
					FaceSwapDetailAdapter adapter = holder.getOuter();
					VideoItem selected = holder.item;
					// The cast requires this adapter to be a VideoSwapListView.SwapAdapter, and
					// the listener below is then taken to be the VideoFaceSwapDetailActivity.
					VideoSwapListView.OnItemClickListener listener = ((SwapAdapter) adapter).listView.listener;
					// With no listener set, confirming does nothing.
					if (listener != null) {
						VideoFaceSwapDetailActivity activity = (VideoFaceSwapDetailActivity) listener;
						activity.selectedModel = selected;
						activity.imagePicker.launch();
					}
				}
			}.show();
		}

		/**
		 * Exposes the enclosing adapter so the anonymous dialog can reach it.
		 */
		final FaceSwapDetailAdapter getOuter() {
			return FaceSwapDetailAdapter.this;
		}
	}
}
