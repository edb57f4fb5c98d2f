/*
 * Shows a horizontal row of dots, one for each element of items, and marks the dot whose position
 * equals current as selected. The adapter makes each dot from its binding and decides selection at
 * bind time. setCurrent is the one path that changes the selection, rebinds the row and keeps the
 * chosen dot in view.
 */
package com.pelrevio.cam.dr.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrevio.cam.dr.databinding.AdapterDiaryBookIndicatorBinding;

import java.util.ArrayList;

/** One dot per diary page; the current page's dot is selected. */
public class DiaryBookIndicator extends RecyclerView {
    /**
     * Only the size of this list is read, and it sets how many dots there are. A change to it
     * shows after the next adapter refresh, which setCurrent performs.
     */
    public ArrayList items = new ArrayList();
    public int current;
    public final RecyclerView.Adapter adapter;

    private static final class DotHolder extends RecyclerView.ViewHolder {
        final AdapterDiaryBookIndicatorBinding binding;

        DotHolder(AdapterDiaryBookIndicatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public DiaryBookIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecyclerView.Adapter<DotHolder>() {
            @NonNull
            @Override
            public DotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new DotHolder(AdapterDiaryBookIndicatorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull DotHolder holder, int position) {
                // Selection is set only when a dot is bound, so a dot changes look only after it
                // is rebound.
                holder.binding.indicatorView.setSelected(position == current);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        setAdapter(adapter);
    }

    public void setCurrent(int index) {
        current = index;
        // Rebinding every dot clears the old selection and sets the new one. For example, with 5
        // items setCurrent(2) selects dot 2 and scrolls to it, while setCurrent(7) or
        // setCurrent(-1) selects no dot and does not scroll.
        adapter.notifyDataSetChanged();
        if (index >= 0 && index < items.size()) {
            scrollToPosition(index);
        }
    }
}
