/*
 * Downloads video files on worker runnables and reports finished items to the main thread. Each
 * DownloadTask fetches its item's videoUrl and writes the body to the item's path. Unless the
 * owning queue was cancelled, it then posts a completion runnable. In every case it removes its
 * item from the shared tasks list under lock.
 */
package app.home;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ad.config.VideoItem;
import app.core.AppContext;
import app.storage.FileUtils;
import app.task.TaskRunnable;
import ui.list.FaceSwapDetailAdapter;

public abstract class DownloadQueue {
    /**
     * Checked only after a successful write, so setting it stops the completion callback but not a
     * download already running.
     */
    public boolean cancelled;
    public ArrayList tasks;
    /**
     * Guards tasks, which worker threads remove items from.
     */
    public Object lock;

    public DownloadQueue() {
        lock = new Object();
        tasks = new ArrayList();
    }

    public abstract class DownloadTask implements Runnable {
        @Override
        public final void run() {
            try {
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
                final Response response = client.newCall(new Request.Builder().url(this.item.videoUrl).build()).execute();
                // A non-2xx response is closed and nothing is written, but the item is still
                // removed below.
                if (!response.isSuccessful()) {
                    response.close();
                }
                else if (FileUtils.writeBytes(response.body().bytes(), this.item.getPath())) {
                    if (!DownloadQueue.this.cancelled) {
                        // This cast requires the queue to be a FaceSwapDetailAdapter.SwapDownloadQueue.
                        AppContext.runOnMainThread(new TaskRunnable((FaceSwapDetailAdapter.SwapDownloadQueue) DownloadQueue.this, this.item, 3));
                    }
                }
                else {
                    // A failed write deletes whatever file is left at the item's path.
                    new File(this.item.getPath()).delete();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            synchronized (DownloadQueue.this.lock) {
                DownloadQueue.this.tasks.remove(this.item);
            }
        }

        public VideoItem item;

        public DownloadTask(VideoItem item) {
            this.item = item;
        }
    }
}
