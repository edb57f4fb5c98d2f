package app.swap;

import com.pelrevio.cam.dr.databinding.ActivitySplashSwapBinding;
import com.pelrevio.cam.dr.swap.SplashSwapActivity;

import media.picker.ImageSelector;

/**
 * Photo picking of the splash swap screen.
 */
public final class FaceSwapPresenter {
    public final ImageSelector selector;
    public final ActivitySplashSwapBinding binding;

    public FaceSwapPresenter(SplashSwapActivity activity, ImageSelector.ImageCallback callback, ActivitySplashSwapBinding binding) {
        // Created with the presenter and bound to this activity and callback.
        this.selector = new ImageSelector(activity, callback);
        this.binding = binding;
    }

    public void pick() {
        selector.launch();
    }

    /** The tips were closed without picking: nothing is pending, the demo keeps playing. */
    public void stop() {
        // Resumes the demo video the picker flow left paused.
        binding.swapVideo.resume();
    }
}
