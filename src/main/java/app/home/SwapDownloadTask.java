/*
 * Concrete DownloadTask whose constructor binds it to the given queue, which is also kept in
 * queue.
 */
package app.home;

import ad.config.VideoItem;

public final class SwapDownloadTask extends DownloadQueue.DownloadTask {
    public final DownloadQueue queue;

    public SwapDownloadTask(DownloadQueue owner, VideoItem item) {
        owner.super(item);
        this.queue = owner;
    }
}
