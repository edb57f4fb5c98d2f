/*
 * Controls the album's photo-read permission. load() reports success directly when access is
 * already granted and otherwise requests it. The launcher's result goes to onPermissionResult,
 * except that a second denial finishes the host. The launcher is registered in the constructor, so
 * this must be built while the host is being created.
 */
package media.picker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.pelrevio.cam.dr.album.AlbumActivity;

/**
 * Read access to the photos for the album. A first refusal is reported to onPermissionResult; a
 * second one closes the album.
 */
public abstract class StoragePermissionGate {
    /**
     * API 33 and later use the image-only media permission. Older versions use the broad storage
     * read permission.
     */
    public static final String PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    public final AlbumActivity host;
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Once set it is never reset, so every denial after the first closes the album.
     */
    public boolean refused;

    public StoragePermissionGate(AlbumActivity host) {
        this.host = host;
        permissionLauncher = host.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean granted) {
                        // A null result counts as a denial. A grant after an earlier denial is
                        // still reported as true.
                        if (Boolean.TRUE.equals(granted)) {
                            onPermissionResult(true);
                        } else if (!refused) {
                            refused = true;
                            onPermissionResult(false);
                        } else {
                            StoragePermissionGate.this.host.finish();
                        }
                    }
                });
    }

    public void load() {
        if (ContextCompat.checkSelfPermission(host, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            onPermissionResult(true);
        } else {
            requestStoragePermission();
        }
    }

    public void requestStoragePermission() {
        permissionLauncher.launch(PERMISSION);
    }

    public abstract void onPermissionResult(boolean granted);
}
