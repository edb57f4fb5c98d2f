/*
 * Supplies native ad rows of HomeListAdapter with the ad data stored on the NativeAdItem at a
 * position.
 */
package ui.list;

import android.view.View;

import ad.config.NativeAdItem;
import ad.config.VideoSwapNativeAdItem;

import java.util.ArrayList;

public final class HomeListAdHolder extends NativeAdRowHolder {
	public final HomeListAdapter adapter;

	public HomeListAdHolder(HomeListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}

	@Override
	public final VideoSwapNativeAdItem.NativeData getNativeData(int position) {
		ArrayList items = adapter.items;
		if (items != null) {
			try {
				// Any failure, such as an index out of range or an entry that is not a
				// NativeAdItem, is printed and yields null. An unset list also yields null.
				return ((NativeAdItem) items.get(position)).nativeHolder;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}
}
