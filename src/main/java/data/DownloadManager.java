package data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import config.ConfigItem;
import okhttp3.OkHttpClient;

/** Downloads of effect assets; listeners hear progress and the end of each download on main. */
public final class DownloadManager {
    public static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * DownloadCallback reads listeners and changes downloading only on the main thread.
     */
    public final List<Listener> listeners = new ArrayList<>();
    /**
     * ConfigItem does not override equals or hashCode, so membership is by object identity, not by
     * id.
     */
    public final Set<ConfigItem> downloading = new HashSet<>();
    /**
     * Connecting gives up after 15 s, and reading after 30 s without data.
     */
    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build();

    public interface Listener {
        void onProgress(ConfigItem item, int progress);

        void onDownloadFinished(ConfigItem item, boolean success);
    }

    /** One download of one item. */
    public static class Job {
        public final ConfigItem item;

        public Job(ConfigItem item) {
            this.item = item;
        }
    }
}
