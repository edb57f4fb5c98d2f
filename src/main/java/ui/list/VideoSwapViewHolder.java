package ui.list;

import android.view.View;

import ad.config.NativeAdItem2;

import java.util.List;

public final class VideoSwapViewHolder extends TypedViewHolder {
	public final HomeVideoSwapAdapter adapter;

	public VideoSwapViewHolder(HomeVideoSwapAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}

	/**
	 * Returns the native ad data at position. It is null when the list is unset, the index is out
	 * of range or the item is not a NativeAdItem2.
	 */
	@Override
	public final NativeAdItem2.NativeData getItemInfo(int position) {
		List items = adapter.items;
		if (items != null) {
			try {
				return ((NativeAdItem2) items.get(position)).holder;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}
}
