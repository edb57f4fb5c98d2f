package popup;

import com.pelrevio.cam.dr.databinding.DialogHomePhotoGuardBinding;
import com.pelrevio.cam.dr.home.HomeActivity;

import app.diary.ui.ViewClickDispatcher;
import app.dialog.BaseBindingDialog;

/**
 * Home guide shown once after the first start; a tap anywhere closes it.
 */
public class HomeGuideDialog extends BaseBindingDialog<DialogHomePhotoGuardBinding> {
    /**
     * Takes a HomeActivity rather than any Context, so it can only be built over the home screen.
     */
    public HomeGuideDialog(HomeActivity activity) {
        super(activity);
    }

    @Override
    public void setupView(DialogHomePhotoGuardBinding binding) {
        // The whole root is the close target.
        binding.getRoot().setOnClickListener(new ViewClickDispatcher(this, 4));
    }
}
