/*
 * Runs the video face-swap tab with the same listener pattern as the home tab. setupView installs
 * a HomeVideoSwapAdapter and registers with HomeDataLoader. After that, onVisibilityRefresh pushes
 * the loader's videoSwapList into the adapter, onResume calls resumeAds(false), and onDestroy
 * unregisters.
 */
package app.fragment;

import androidx.viewbinding.ViewBinding;

import app.dialog.BaseBindingFragment;
import app.home.HomeDataLoader;

import com.pelrevio.cam.dr.databinding.FragmentHomeVideoFaceSwapBinding;

import ui.list.HomeVideoSwapAdapter;

public class VideoFaceSwapFragment extends BaseBindingFragment implements HomeDataLoader.HomeLoadListener {

    @Override
    public final void setupView(ViewBinding viewBinding) {
        ((FragmentHomeVideoFaceSwapBinding) viewBinding).videoList.setAdapter(new HomeVideoSwapAdapter());
        HomeDataLoader.instance.addListener(this);
    }

    @Override
    public final void onVisibilityRefresh(boolean visible) {
        // Skips the refresh when the view isn't created yet or the tab is being hidden.
        if (binding != null && visible) {
            HomeVideoSwapAdapter adapter = (HomeVideoSwapAdapter) ((FragmentHomeVideoFaceSwapBinding) binding).videoList.getAdapter();
            adapter.items = HomeDataLoader.instance.videoSwapList;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances the addListener call in setupView so the loader drops this fragment.
        HomeDataLoader.instance.listeners.remove(this);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onResume() {
        super.onResume();
        HomeDataLoader.instance.resumeAds(false);
    }
}
