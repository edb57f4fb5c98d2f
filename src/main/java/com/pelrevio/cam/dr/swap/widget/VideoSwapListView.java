package com.pelrevio.cam.dr.swap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ad.config.VideoItem;
import ui.list.FaceSwapDetailAdapter;

/**
 * Endless horizontal pager of the swap templates. selectedPosition is the page in view and
 * holder.player its video view.
 */
public class VideoSwapListView extends RecyclerView {
    /**
     * holder.player tracks the video view of the selected page, and the download queue reaches
     * this list through holder.outer.
     */
    public final VideoSwapCallback holder = new VideoSwapCallback();
    public final SwapAdapter adapter;
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    public OnItemClickListener listener;
    public int selectedPosition;

    public VideoSwapListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        // Right after it is built, the adapter's loader is cast to SwapDownloadQueue and handed
        // holder, before the adapter is attached. The cast throws if loader is of another type.
        adapter = new SwapAdapter(this);
        ((FaceSwapDetailAdapter.SwapDownloadQueue) adapter.loader).outer = holder;
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Acts only when scrolling stops, so each swipe settles once.
                if (newState == SCROLL_STATE_IDLE) onPageSettled();
            }
        });
    }

    /** Opens at the template with this id, near the middle of the endless range. */
    public void setCurrentModelId(String id) {
        int size = adapter.videoItems.size();
        if (size == 0) return;
        // An unknown id, or items with null ids, open at the first template.
        int index = 0;
        for (int i = 0; i < size; i++) {
            VideoItem item = adapter.videoItems.get(i);
            if (item.id != null && item.id.equals(id)) {
                index = i;
                break;
            }
        }
        // Starting near Integer.MAX_VALUE / 2 leaves room to swipe both ways. Rounding down to a
        // multiple of size makes position % size equal index. For example, with size 3: 1073741823
        // % 3 = 0, so index 2 gives 1073741825.
        int middle = Integer.MAX_VALUE / 2;
        selectedPosition = middle - middle % size + index;
        scrollToPosition(selectedPosition);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return selectedPosition;
    }

    public void pauseAt(int position) {
        FaceSwapDetailAdapter.FaceSwapDetailHolder found = findHolder(position);
        // Off-screen positions have no holder, and then nothing is paused.
        if (found != null) found.binding.videoView.pause(found.item.getPath());
    }

    public FaceSwapVideoView getPlayerAt(int position) {
        FaceSwapDetailAdapter.FaceSwapDetailHolder found = findHolder(position);
        return found == null ? null : found.binding.videoView;
    }

    public FaceSwapDetailAdapter.FaceSwapDetailHolder findHolder(int position) {
        // Returns null for a position with no laid-out view.
        return (FaceSwapDetailAdapter.FaceSwapDetailHolder) findViewHolderForAdapterPosition(position);
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        if (getChildAdapterPosition(child) == selectedPosition) {
            // The child's own holder: during the first layout findHolder finds none yet.
            holder.player = ((FaceSwapDetailAdapter.FaceSwapDetailHolder) getChildViewHolder(child)).binding.videoView;
        }
    }

    /**
     * A swipe ended: the page in view becomes the selected one and the only one playing, its
     * video set now if its download ended while it slid in.
     */
    public void onPageSettled() {
        View view = snapHelper.findSnapView(getLayoutManager());
        if (view == null) return;
        int position = getChildAdapterPosition(view);
        // Settling back on the same page changes nothing, and its video keeps playing.
        if (position == NO_POSITION || position == selectedPosition) return;
        // The old page is paused before switching so only one video plays.
        pauseAt(selectedPosition);
        selectedPosition = position;
        holder.player = getPlayerAt(position);
        // findHolder cannot be null here, since the player came from it.
        if (holder.player != null) findHolder(position).bind();
    }

    public static class SwapAdapter extends FaceSwapDetailAdapter {
        public final VideoSwapListView listView;

        public SwapAdapter(VideoSwapListView listView) {
            this.listView = listView;
        }
    }

    public interface OnItemClickListener {
    }

    /** The list's side of its download queue: a finished download refreshes the page in view. */
    public final class VideoSwapCallback {
        public final VideoSwapListView outer = VideoSwapListView.this;
        public FaceSwapVideoView player;
    }
}
