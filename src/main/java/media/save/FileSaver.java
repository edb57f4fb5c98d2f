package media.save;

import android.app.Activity;

/**
 * Saves the swap result video into the gallery.
 */
public final class FileSaver extends MediaSaver {
    /**
     * Uses the inherited save(String), which writes mp4 into Movies.
     */
    public FileSaver(Activity activity, SaveCallback callback) {
        super(activity, callback);
    }
}
