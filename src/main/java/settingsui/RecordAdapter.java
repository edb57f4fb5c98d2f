/*
 * Binds the activity's records list to rows, reading the list from the activity at each bind and
 * count, so the adapter must be notified whenever the activity replaces or changes that list. Each
 * row shows the record's title, detail and refund state.
 */
package settingsui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrevio.cam.dr.databinding.AdapterOpeningRecordBinding;
import com.pelrevio.cam.dr.settings.OpeningRecordActivity;

import app.diary.ui.ActionClickDispatcher;
import app.settings.record.OpeningRecordHolder;
import refund.RefundParams;

/**
 * Lists the activity's paid orders; a tap opens the refund form for the tapped one.
 */
public final class RecordAdapter extends RecyclerView.Adapter<OpeningRecordHolder> {
    public final OpeningRecordActivity activity;

    public RecordAdapter(OpeningRecordActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public OpeningRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterOpeningRecordBinding binding = AdapterOpeningRecordBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new OpeningRecordHolder(binding, activity);
    }

    @Override
    public void onBindViewHolder(@NonNull OpeningRecordHolder holder, int position) {
        RefundParams record = activity.records.get(position);
        holder.binding.titleText.setText(record.info.getTitle());
        holder.binding.detailText.setText(record.info.getDetail());
        // A record whose refund was requested shows a refund-in-progress label; any other status
        // offers to request a refund.
        holder.binding.statusText.setText(record.status == RefundParams.RefundStatus.requested ? "退款申请中" : "申请退款");
        // The record is set as the row's tag on every bind, so a recycled row carries the record
        // it now shows when it is tapped.
        holder.itemView.setTag(record);
        holder.itemView.setOnClickListener(new ActionClickDispatcher(holder, 8));
    }

    @Override
    public int getItemCount() {
        // A null list, before the records have loaded, shows no rows.
        return activity.records == null ? 0 : activity.records.size();
    }
}
