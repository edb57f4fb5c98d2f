/*
 * Binds each PurchaseButton plan to a card row and tints the row at selectedIndex with the theme
 * color, leaving the others white. Each row carries its position as a view tag, and clicks go to a
 * ViewClickDispatcher with code 7. selectedItem turns selectedIndex back into a plan.
 * onSelectionChanged is an empty hook that SubscriptionFragment overrides.
 */
package app.purchase.plan;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.AdapterSubscriptionPlanBinding;

import java.util.List;

import app.config.PurchaseButton;
import app.diary.ui.ViewClickDispatcher;

/**
 * The paywall's plans; one is selected at a time.
 */
public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.PlanHolder> {

    public static final class PlanHolder extends RecyclerView.ViewHolder {
        public final AdapterSubscriptionPlanBinding binding;

        public PlanHolder(AdapterSubscriptionPlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final List<PurchaseButton> items;
    public int selectedIndex;

    public SelectableAdapter(List<PurchaseButton> items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Returns null when selectedIndex is out of range, for example 0 on an empty list, so callers
     * must check for null.
     */
    public Object selectedItem() {
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    public void onSelectionChanged(Object item) {
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanHolder(AdapterSubscriptionPlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        PurchaseButton plan = items.get(position);
        AdapterSubscriptionPlanBinding binding = holder.binding;
        binding.periodText.setText(plan.period);
        binding.priceText.setText(plan.currentPrice);
        binding.originalPriceText.setText(plan.originalPrice);
        // OR-ing in the strike-through flag keeps the view's other paint flags, and a recycled
        // view that already has the flag stays unchanged.
        binding.originalPriceText.setPaintFlags(binding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.labelText.setText(plan.timeLimitLabel);
        // Hides the label when timeLimitLabel is null or empty, so the row leaves no blank gap.
        binding.labelText.setVisibility(TextUtils.isEmpty(plan.timeLimitLabel) ? View.GONE : View.VISIBLE);
        binding.rootView.setCardBackgroundColor(position == selectedIndex
                ? holder.itemView.getResources().getColor(R.color.theme_color) : Color.WHITE);
        // The dispatcher is given only the adapter, so this tag is what tells it which row was
        // tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new ViewClickDispatcher(this, 7));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
