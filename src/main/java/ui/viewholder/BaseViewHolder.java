/*
 * Base RecyclerView holder that keeps a view binding, uses its root as itemView, and offers an
 * item field to subclasses.
 */
package ui.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.task.AlbumInfo;

public abstract class BaseViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {

    public B binding;
    /**
     * Read by subclass click handlers. bind does not assign it here.
     */
    public AlbumInfo item;

    public BaseViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(AlbumInfo item);
}
