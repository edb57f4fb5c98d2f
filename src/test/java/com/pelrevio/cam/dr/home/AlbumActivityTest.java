/*
 * Drives the album screen under Robolectric against the stub server. One test grants storage
 * access, seeds twenty MediaStore photos, and checks the grid order, its ad rows and the camera
 * cell's returned URI. The other leaves access ungranted and refuses the request twice.
 */
package com.pelrevio.cam.dr.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.album.AlbumActivity;
import com.pelrevio.cam.dr.album.widget.AlbumListWidget;
import com.pelrevio.cam.dr.databinding.ActivityAlbumBinding;

import app.task.AlbumInfo;
import media.picker.StoragePermissionGate;

/** The album grid, its camera cell, and the storage permission refused twice. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** The album as ImageSelector.launch opens it. */
    private static AppRun album() {
        // Consent must come first: it loads the start config and agrees to ads before the activity
        // exists.
        HomeSteps.consent();
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class), false);
    }

    @Test
    public void gridNewestFirstWithAdRowsAndCamera() throws Exception {
        // Granted up front so the album reads MediaStore at once; the refusal test leaves it
        // ungranted so that a request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissionGate.PERMISSION);
        Uri[] newestFirst = new Uri[20];
        for (int i = 0; i < 20; i++) {
            // Since 7 and 20 share no factor, i*7%20 visits each of 0..19 once, so every slot is
            // filled once: i=1 gives 7 and slot 12, i=3 gives 21%20=1 and slot 18, and modified 19
            // lands in slot 0 as the newest.
            int modified = i * 7 % 20;
            newestFirst[19 - modified] = HomeSteps.photo("p" + i + ".png", "stubs/server/data/files/old.png", modified);
        }
        AppRun run = album();
        AlbumActivity album = (AlbumActivity) run.current();
        AlbumListWidget list = ((ActivityAlbumBinding) album.binding).albumList;
        HomeSteps.until(run, () -> list.items != null);
        // The extra 200 ms lets view holders lay out before positions are looked up below.
        run.run(200);

        // Ad rows at 0 and 17 (each shows its ad), the camera cell, the photos newest first.
        List<AlbumInfo> grid = list.items;
        assertTrue(grid.get(0).isAd && grid.get(17).isAd && grid.get(1).isCamera);
        ViewGroup adRow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ad_container);
        // The ad view arrives later, so the container is polled rather than checked at once.
        HomeSteps.until(run, () -> adRow.getChildCount() == 1);
        List<Uri> photos = new ArrayList<>();
        for (AlbumInfo info : grid) {
            // Ad and camera entries are expected to have no imageUri, so this keeps only the
            // photos for the order comparison.
            if (info.imageUri != null) {
                photos.add(info.imageUri);
            }
        }
        assertEquals(Arrays.asList(newestFirst), photos);

        // The camera cell captures into the app's file and returns it.
        run.tap(list.findViewHolderForAdapterPosition(1).itemView);
        // Robolectric routes this to the activity that started a matching capture intent; null
        // data means the album must return its own file URI.
        shadowOf(album).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        assertEquals("com.pelrevio.cam.dr.fileProvider", shadowOf(album).getResultIntent().getData().getAuthority());
    }

    /** The user refuses the last permission request, answered as the system answers it. */
    private static PermissionsRequest refuse(AlbumActivity album) {
        PermissionsRequest request = shadowOf(album).getLastRequestedPermission();
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_DENIED});
        // Delivers the denial through the activity-result path under the framework's
        // request-permissions key, with the names and results extras the system sends.
        shadowOf(album).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        return request;
    }

    @Test
    public void refusingStorageTwiceClosesTheAlbum() {
        AlbumActivity album = (AlbumActivity) album().current();
        PermissionsRequest first = refuse(album);
        assertFalse(album.isFinishing());
        // A distinct second request shows the first refusal led to asking again; only the second
        // refusal finishes the album.
        assertNotSame("asked again", first, refuse(album));
        assertTrue(album.isFinishing());
    }
}
