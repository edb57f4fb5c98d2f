/*
 * Picture-taken callback that returns the captured image Uri as AlbumActivity's result and
 * finishes the activity; a null Uri leaves it open.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelrevio.cam.dr.album.AlbumActivity;

import media.picker.TakePictureCallback;

public final class AlbumResultCallback extends TakePictureCallback {
    public final AlbumActivity activity;

    /**
     * Of the two AlbumActivity arguments, the second goes to TakePictureCallback, while the first
     * is the one that receives the result and is finished.
     */
    public AlbumResultCallback(AlbumActivity activity, AlbumActivity albumActivity) {
        super(albumActivity);
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(Uri uri) {
        if (uri != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
            activity.finish();
        }
    }
}
