/*
 * A download job that also keeps the manager it was created for.
 */
package data;

import config.ConfigItem;

public final class DownloadTask extends DownloadManager.Job {
    public final DownloadManager manager;

    public DownloadTask(DownloadManager manager, ConfigItem item) {
        super(item);
        this.manager = manager;
    }
}
