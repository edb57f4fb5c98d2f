/*
 * Shows an item cell's download progress by listening to DownloadManager and driving its progress
 * bar for events whose id matches the bound item. The constructor registers the view once, and
 * onFinishInflate looks up the bar that the callbacks use.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import config.ConfigItem;

import data.DownloadManager;

import com.pelrevio.cam.dr.R;

public class ContentItemView extends ConstraintLayout implements DownloadManager.Listener {

    public ConfigItem item;
    public ContentItemProgressBar progressBar;
    public ContentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DownloadManager manager = DownloadManager.INSTANCE;
        if (!manager.listeners.contains(this)) {
            manager.listeners.add(this);
        }
    }

    @Override
    public void onProgress(ConfigItem item, int percent) {
        // Events for other items, or events arriving before an item is bound, are ignored. A match
        // makes the bar visible and animates it to percent.
        if (this.item != null && item.id.equals(this.item.id)) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(percent);
        }
    }

    @Override
    public void onDownloadFinished(ConfigItem item, boolean success) {
        if (this.item != null && item.id.equals(this.item.id)) {
            // INVISIBLE keeps the bar's space in the layout when a download ends, whether or not
            // it succeeded.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        progressBar = findViewById(R.id.progress);
    }
}
