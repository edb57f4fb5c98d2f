/*
 * Keeps a row's view binding, whose root becomes the item view, together with the activity that
 * owns the list.
 */
package app.settings.record;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrevio.cam.dr.databinding.AdapterOpeningRecordBinding;

/**
 * Row of the refund records list.
 */
public final class OpeningRecordHolder extends RecyclerView.ViewHolder {
    public final AdapterOpeningRecordBinding binding;
    public final Activity activity;

    public OpeningRecordHolder(AdapterOpeningRecordBinding binding, Activity activity) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
    }
}
