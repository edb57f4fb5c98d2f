package editor;

import com.pelrevio.cam.dr.databinding.ActivityEditorBinding;
import com.pelrevio.cam.dr.editor.EditorActivity;

import callback.SaveCallback;

public final class EditorCallback implements SaveCallback {
    public final EditorActivity activity;
    public final ActivityEditorBinding binding;

    public EditorCallback(EditorActivity activity, ActivityEditorBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public final void onSaveStart() {
        activity.IsPaused();
    }

    @Override
    public final void onSaveResult(boolean success) {
        EditorActivity activity = this.activity;
        // Called for both outcomes, which pairs it with the IsPaused call in onSaveStart.
        activity.WhenIsPaused();
        if (success) {
            binding.resultPanel.showFor(binding.contentView);
        } else {
            // Only failure reaches onSaveFinished here; success shows the result panel instead.
            activity.onSaveFinished(false);
        }
    }
}
