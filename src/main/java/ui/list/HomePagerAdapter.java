/*
 * Supplies the home pager with a HomeFragment on page 0 and, when the stored config enables swap,
 * a VideoFaceSwapFragment on page 1. Each fragment is built once and reused on later getItem
 * calls.
 */
package ui.list;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragment.HomeFragment;
import app.fragment.VideoFaceSwapFragment;
import app.session.AppSession;

public final class HomePagerAdapter extends FragmentStatePagerAdapter {
	public HomeFragment firstFragment = null;
	public VideoFaceSwapFragment secondFragment = null;
	/**
	 * Read once when the adapter is built, so a later change to swapEnabled does not change this
	 * adapter's page count.
	 */
	public int pageCount = AppSession.instance.config.store.get().swapEnabled ? 2 : 1;

	public HomePagerAdapter(@NonNull FragmentActivity activity) {
		super(activity.getSupportFragmentManager());
	}

	@NonNull
	@Override
	public final Fragment getItem(int position) {
		if (position == 0) {
			if (firstFragment == null) {
				firstFragment = new HomeFragment();
			}
			return firstFragment;
		} else {
			if (secondFragment == null) {
				secondFragment = new VideoFaceSwapFragment();
			}
			return secondFragment;
		}
	}

	@Override
	public final int getCount() {
		return pageCount;
	}
}
