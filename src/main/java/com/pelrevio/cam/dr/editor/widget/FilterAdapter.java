/*
 * Lists the sections of the shared HomeDataLoader as tabs and marks the one at selectedGroup. A
 * tap selects the tab, then finds the enclosing EditorBottomLayout. It sets that layout's
 * ignoreScroll flag and smooth-scrolls its content list to the section's startIndex.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrevio.cam.dr.databinding.AdapterEditorIndicatorBinding;

import java.util.List;

import app.home.HomeDataLoader;
import model.HomeSection;

/** Group tabs of the editor; a tap scrolls the content list to the group's first row. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.TabHolder> {
    /**
     * Starts at 0, so the first tab is selected before any call to select.
     */
    public int selectedGroup;

    public static final class TabHolder extends RecyclerView.ViewHolder {
        public final AdapterEditorIndicatorBinding binding;

        public TabHolder(AdapterEditorIndicatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static List<?> sections() {
        return HomeDataLoader.instance.sections;
    }

    /** Selects a tab; true when the selection changed. */
    public boolean select(int group) {
        // Reselecting the current tab changes nothing and skips the full rebind.
        if (group == selectedGroup) {
            return false;
        }
        selectedGroup = group;
        notifyDataSetChanged();
        return true;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabHolder(AdapterEditorIndicatorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        HomeSection section = (HomeSection) sections().get(position);
        boolean selected = position == selectedGroup;
        holder.binding.titleText.setText(section.name);
        holder.binding.titleText.setSelected(selected);
        // INVISIBLE keeps the line's space, so tabs don't shift when the selection moves.
        holder.binding.lineView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            select(position);
            // Walks up through view parents and stops when a parent is not a View. If no
            // EditorBottomLayout is found, only the tab selection changes.
            for (View p = (View) v.getParent(); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p instanceof EditorBottomLayout) {
                    EditorBottomLayout bottomLayout = (EditorBottomLayout) p;
                    // Set before startSmoothScroll, so the flag is already up when the list begins
                    // to move.
                    bottomLayout.ignoreScroll = true;
                    // The section's divider comes to the start of the list, not just into view.
                    LinearSmoothScroller scroller = new LinearSmoothScroller(v.getContext()) {
                        @Override
                        protected int getHorizontalSnapPreference() {
                            return SNAP_TO_START;
                        }
                    };
                    scroller.setTargetPosition(section.startIndex);
                    bottomLayout.contentList.layoutManager.startSmoothScroll(scroller);
                    // Stops at the first matching ancestor.
                    break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        List<?> sections = sections();
        return sections == null ? 0 : sections.size();
    }
}
