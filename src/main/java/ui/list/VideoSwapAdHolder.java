package ui.list;

import android.view.View;

import ad.config.VideoSwapNativeAdItem;

import java.util.List;

public final class VideoSwapAdHolder extends NativeAdRowHolder {
	public final HomeVideoSwapAdapter adapter;

	public VideoSwapAdHolder(HomeVideoSwapAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}

	/**
	 * Returns the native ad data at position. It is null when the list is unset, the index is out
	 * of range or the item is not a VideoSwapNativeAdItem.
	 */
	@Override
	public final VideoSwapNativeAdItem.NativeData getNativeData(int position) {
		List items = adapter.items;
		if (items != null) {
			try {
				// get and the cast throw for a bad index or another item type; bind then empties
				// the row.
				return ((VideoSwapNativeAdItem) items.get(position)).holder;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}
}
