/*
 * Shows the album list so the user can pick an image or take a photo, then returns the choice to
 * the caller. setupBinding wires the back button and the list clicks, and starts loading the
 * albums and an ad. onSourceChosen either launches the camera through the presenter's launcher or
 * finishes with the picked Uri as the result.
 */
package com.pelrevio.cam.dr.album;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.album.widget.AlbumListWidget;
import com.pelrevio.cam.dr.databinding.ActivityAlbumBinding;

import app.ads2.InnerAdManager;
import app.core.AppContext;
import app.dialog.BaseBindingActivity;
import app.task.AlbumInfo;
import app.task.AlbumLoadTask;
import app.ui.AlbumResultCallback;
import app.ui.ClickHandler;

import java.io.File;

import media.picker.ImageSelector;
import media.picker.TakePictureCallback;

public class AlbumActivity extends BaseBindingActivity
        implements AlbumListWidget.OnAlbumItemClickListener {

    public static final int DEFAULT_MODE = 0;

    public AlbumResultCallback presenter;

    @Override
    public final void setupBinding(ViewBinding viewBinding) {
        ActivityAlbumBinding bindings = (ActivityAlbumBinding) viewBinding;

        showLoading();
        presenter = new AlbumResultCallback(this, this);

        bindings.backButton.setOnClickListener(new ClickHandler(this, 0));
        bindings.albumList.setOnAlbumItemClickListener(this);

        new AlbumLoadTask(this).load();

        InnerAdManager.INSTANCE.loadAd();
    }

    public final void onSourceChosen(AlbumInfo info) {
        if (info.isCamera) {
            ImageSelector selector = presenter;
            TakePictureCallback.capturing = true;
            // The capture target is created once in the cache directory and reused
            if (selector.photoUri == null) {
                File file = new File(AppContext.getContext().getCacheDir(), "camera.jpg");
                selector.photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(AppContext.getContext(), "com.pelrevio.cam.dr.fileProvider", file)
                        : Uri.fromFile(file);
            }
            selector.takePictureLauncher.launch(selector.photoUri);
            return;
        }

        Uri uri = info.imageUri;
        // With no Uri the activity finishes without setting a result, so the caller gets the
        // default cancelled result.
        if (uri != null) {
            Intent intent = new Intent();
            intent.setData(uri);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Marks the shared ad manager inactive once this screen is destroyed.
        InnerAdManager.INSTANCE.active = false;
    }
}
