/*
 * OkHttp callback for one job: a failed call or any response ends in finish(), which on the main
 * thread removes the item from DownloadManager.INSTANCE.downloading, clears its flag, sets
 * progress to 100 on success and tells each listener. The body is copied into tmp and moved to dst
 * only after the stream ends, and progress changes reach listeners through postProgress.
 */
package data;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.core.AppContext;
import config.ConfigItem;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streams an asset into tmp, reporting progress, and renames it to dst once complete. The item
 * leaves the manager's downloading set whatever the outcome.
 */
public final class DownloadCallback implements Callback {
    public final DownloadManager.Job job;
    public final File tmp;
    public final File dst;

    public DownloadCallback(DownloadManager.Job job, File tmp, File dst) {
        this.job = job;
        this.tmp = tmp;
        this.dst = dst;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        finish(false);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        boolean ok = false;
        // Try-with-resources closes the body on every path out of this block.
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful() && body != null) {
                long total = body.contentLength();
                long read = 0;
                // Starting from the item's current value keeps the first post from repeating it.
                int lastProgress = job.item.progress;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        // With an unknown (-1) or zero length, no progress is posted, and a
                        // success jumps straight to 100 in finish.
                        if (total > 0) {
                            // Progress starts at 5 when the download is queued.
                            int progress = (int) Math.max(5, read * 100 / total);
                            // Example: 1 MB of 60 MB gives 1, which is lifted to 5; 30 MB gives
                            // 50. Only changed values are posted.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                postProgress(progress);
                            }
                        }
                    }
                }
                // A rename that returns false counts as a failed download.
                ok = tmp.renameTo(dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception or failed rename leaves ok false, so the partial tmp file is removed.
        if (!ok) {
            tmp.delete();
        }
        finish(ok);
    }

    private void postProgress(int progress) {
        ConfigItem item = job.item;
        item.progress = progress;
        AppContext.runOnMainThread(() -> {
            // Iterating a copy of the list lets a listener remove itself while it is being called,
            // without a ConcurrentModificationException.
            for (DownloadManager.Listener listener : new ArrayList<>(DownloadManager.INSTANCE.listeners)) {
                listener.onProgress(item, progress);
            }
        });
    }

    private void finish(boolean ok) {
        ConfigItem item = job.item;
        DownloadManager manager = DownloadManager.INSTANCE;
        AppContext.runOnMainThread(() -> {
            manager.downloading.remove(item);
            item.downloading = false;
            if (ok) {
                item.progress = 100;
            }
            for (DownloadManager.Listener listener : new ArrayList<>(manager.listeners)) {
                listener.onDownloadFinished(item, ok);
            }
        });
    }
}
