/*
 * Shows the shared HomeDataLoader list as RecyclerView rows, choosing a divider or an item layout
 * by whether the entry is a HomeDivider. Item rows show a thumbnail, a download progress bar, a
 * lock badge, and a selection overlay for selectedPosition. A tap, or a call to select, goes to
 * onItemClick. Positions are indices into that same list, so indexOf returns adapter positions and
 * run refreshes every row.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.pelrevio.cam.dr.databinding.AdapterEditorContentBinding;
import com.pelrevio.cam.dr.databinding.AdapterEditorContentDivisionBinding;

import java.util.List;

import app.editor.ProgressAdapter;
import app.home.HomeDataLoader;
import config.ConfigItem;
import model.HomeDivider;

/** Effect items of all groups, with a divider row between groups. */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.RowHolder> implements ProgressAdapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_DIVIDER = 1;

    /**
     * Adapter position of the highlighted row; -1 matches no position, so no overlay shows.
     */
    public int selectedPosition = -1;

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public RowHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static List<?> items() {
        return HomeDataLoader.instance.allItems;
    }

    public void onItemClick(ConfigItem item) {
    }

    /** Position of the item with the same id, or -1. */
    public int indexOf(ConfigItem item) {
        // Each entry is cast to ConfigItem, dividers included, and dividers are then skipped. With
        // rows [divider, A, B], a search for B's id returns 2.
        List<?> items = items();
        if (items != null && item != null) {
            for (int i = 0; i < items.size(); i++) {
                ConfigItem row = (ConfigItem) items.get(i);
                if (!(row instanceof HomeDivider) && item.id.equals(row.id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Chooses the item as a tap on it would. */
    public void select(ConfigItem item) {
        onItemClick(item);
    }

    @Override
    public void run() {
        // Rebinds all rows so each progress bar reads its item's downloading flag again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, so the list is non-null here.
        return items().get(position) instanceof HomeDivider ? TYPE_DIVIDER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RowHolder(viewType == TYPE_DIVIDER
                ? AdapterEditorContentDivisionBinding.inflate(inflater, parent, false)
                : AdapterEditorContentBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // Divider rows have nothing to bind.
        if (!(holder.binding instanceof AdapterEditorContentBinding)) {
            return;
        }
        AdapterEditorContentBinding binding = (AdapterEditorContentBinding) holder.binding;
        ConfigItem item = (ConfigItem) items().get(position);
        binding.contentItemView.item = item;
        binding.contentItemView.progressBar.setVisibility(item.downloading ? View.VISIBLE : View.INVISIBLE);
        Glide.with(binding.thumbnailView).load(item.previewUrl).into(binding.thumbnailView);
        binding.statusImageView.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        // The overlay depends on selectedPosition, so moving it needs a rebind of both the old and
        // the new row.
        binding.overlayImageView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // The listener captures this row's item, not its position.
        binding.getRoot().setOnClickListener(v -> onItemClick(item));
    }

    @Override
    public int getItemCount() {
        List<?> items = items();
        return items == null ? 0 : items.size();
    }
}
