package media.picker;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the album's camera capture: the taken picture's Uri (null when cancelled) goes to
 * onPictureTaken.
 */
public abstract class TakePictureCallback extends ImageSelector {
    /** Set while the camera app is open for a capture. */
    public static boolean capturing;

    public TakePictureCallback(AppCompatActivity activity) {
        // Has no ImageCallback, so subclasses must handle the result in onPictureTaken rather than
        // through deliver.
        super(activity, null);
    }

    @Override
    public abstract void onPictureTaken(Uri uri);
}
