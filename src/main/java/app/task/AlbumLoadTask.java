/*
 * Once storage permission is granted, queries MediaStore images newest first on a background
 * thread and prepends a camera placeholder. It inserts ad placeholders when the album ad source is
 * available, then posts the list to the main thread, where TaskRunnable kind 0 hands it to the
 * album activity. If permission is denied, it asks again.
 */
package app.task;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import com.pelrevio.cam.dr.album.AlbumActivity;

import app.core.AppContext;
import adslot.AdSlot;
import ads.AdSource;
import media.picker.StoragePermissionGate;
import app.session.AppSession;

import java.util.ArrayList;
import java.util.List;

public final class AlbumLoadTask extends StoragePermissionGate implements Runnable {
	public AlbumActivity activity;

	@Override
	public void run() {
		@SuppressWarnings("SpellCheckingInspection")
		var contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		final String IMAGE_SORT_ORDER = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
		Cursor cursor;

		List<AlbumInfo> outData = new ArrayList<>();
		outData.add(new AlbumInfo(true, false));

		try {
			var contentResolver = AppContext.getContext().getContentResolver();
			cursor = contentResolver.query(contentUri, null, null, null, IMAGE_SORT_ORDER);
			// A row whose columns cannot be read is skipped; a failed query leaves only the camera
			// item.
			while (cursor.moveToNext()) {
				try {
					var columnType = MediaStore.MediaColumns._ID;
					var mimeTypeColumn = MediaStore.MediaColumns.MIME_TYPE;
					var idIndex = cursor.getColumnIndexOrThrow(columnType);
					var id = cursor.getLong(idIndex);
					var imageUri = ContentUris.withAppendedId(contentUri, id);
					var albumInfo = new AlbumInfo(imageUri);
					var typeIndex = cursor.getColumnIndexOrThrow(mimeTypeColumn);
					albumInfo.mimeType = cursor.getString(typeIndex);
					outData.add(albumInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// insert ad item.
		AdSource source = AppSession.instance.adManager.slotConfig.findSource(AdSlot.ALBUM_NATIVE);
		if (source != null && source.isAvailable()) {
			// Ads go at indices 0, 17, 34 and so on, which shifts the camera item to index 1. With
			// 40 entries, the inserts at 0, 17 and 34 bring the size to 43, and the loop ends at
			// its bound of 44 with no further multiple of 17.
			for (int i = 0; i < outData.size() + 1; i++) {
				if (i % 17 == 0) {
					outData.add(i, new AlbumInfo(false, true));
				}
			}
		}

		AppContext.runOnMainThread(new TaskRunnable(this, outData, 0));
	}

	public AlbumLoadTask(AlbumActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onPermissionResult(boolean status) {
		if (status) {
			AppContext.postOnBackground(this);
		} else {
			requestStoragePermission();
		}
	}
}
