package editor;

import com.pelrevio.cam.dr.databinding.ActivityEditorBinding;
import com.pelrevio.cam.dr.editor.EditorActivity;

import callback.SaveCallback;
import media.save.BitmapSaver;
import media.save.MediaSaver;

public final class EditorCallback implements SaveCallback {
    public final EditorActivity activity;
    public final ActivityEditorBinding binding;

    public EditorCallback(EditorActivity activity, ActivityEditorBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public final void onSaveStart() {
        activity.showLoading();
    }

    /** Writes the shown picture to the gallery; afterAd tells that a reward ad came first. */
    public final void save(boolean afterAd) {
        onSaveStart();
        new BitmapSaver(activity, new MediaSaver.SaveCallback() {
            @Override
            public void onResult(boolean ok) {
                onSaveResult(ok);
            }

            @Override
            public void onError() {
                onSaveResult(false);
            }
        }).save(binding.displayView.toBitmap());
    }

    /** Keeps the loading up while the reward ad before saving plays. */
    public final void finishEditing() {
        onSaveStart();
    }

    @Override
    public final void onSaveResult(boolean success) {
        // Called for both outcomes, which pairs it with the showLoading call in onSaveStart.
        activity.dismissLoading();
        if (success) {
            binding.resultPanel.showFor(binding.contentView);
        } else {
            // Only failure reaches onSaveFinished here; success shows the result panel instead.
            activity.onSaveFinished(false);
        }
    }
}
