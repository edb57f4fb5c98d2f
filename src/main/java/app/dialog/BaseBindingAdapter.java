/*
 * A RecyclerView adapter base that inflates the subclass's ViewBinding for each view holder and
 * passes it back to bindItem with the position. Subclasses supply bindItem and the item count.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.BindingInflater;

public abstract class BaseBindingAdapter<T extends ViewBinding> extends RecyclerView.Adapter {

    /**
     * Wraps a binding whose root becomes the item view; the binding is kept so each rebind reuses
     * it.
     */
    public static final class BindingViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;

        public BindingViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // noinspection unchecked
        T binding = (T) BindingInflater.inflateWithParent(this.getClass(), inflater, parent, false);
        return new BindingViewHolder(binding);
    }

    public abstract void bindItem(T binding, int position);

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BindingViewHolder.
        BindingViewHolder vh = (BindingViewHolder) holder;
        // noinspection unchecked
        bindItem((T) vh.binding, position);
    }
}
