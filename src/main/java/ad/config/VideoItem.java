/*
 * A ConfigItem that also carries a "video" URL. getPath builds its result from the app files
 * directory, separators, "VideoSwap", the id and ".mp4" through helper calls. isVideo reports
 * false, and toString returns the id.
 */
package ad.config;

import java.io.File;

import org.json.JSONObject;

import config.ConfigItem;
import app.core.AppContext;

public final class VideoItem extends ConfigItem {
    public String videoUrl;

    public VideoItem(JSONObject json) {
        super(json);
        videoUrl = json.optString("video", "");
    }

    @Override
    public final String getPath() {
        StringBuilder result = new StringBuilder();
        result.append(AppContext.getContext().getFilesDir());
        String separator = File.separator;
        android.support.v4.media.a_2.p(result, separator, "VideoSwap", separator);
        return android.support.v4.media.b.k(result, id, ".mp4");
    }

    @Override
    public final boolean isVideo() {
        return false;
    }

    @Override
    public final String toString() {
        return id;
    }
}
