/*
 * Base for list rows whose adapters call bind with the adapter position, leaving each subclass to
 * fill its views from that index.
 */
package ui.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
	public BaseViewHolder(@NonNull View itemView) {
		super(itemView);
	}

	public abstract void bind(int position);
}
