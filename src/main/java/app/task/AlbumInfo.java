/*
 * One album grid entry: an image URI with its MIME type, or a camera or ad placeholder marked by
 * the flags.
 */
package app.task;

import android.net.Uri;

public final class AlbumInfo {
	public Uri    imageUri;
	public String mimeType;
	public boolean isCamera;
	public boolean isAd;

	@Override
	public String toString() {
		return "AlbumInfo{" +
			"imageUri=" + imageUri +
			", mimeType='" + mimeType + '\'' +
			'}';
	}

	public AlbumInfo(Uri uri) {
		this.imageUri = uri;
	}

	public AlbumInfo(boolean isCamera, boolean isAd) {
		this.isCamera = isCamera;
		this.isAd = isAd;
	}
}
