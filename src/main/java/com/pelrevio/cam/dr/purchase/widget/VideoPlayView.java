/*
 * Video view that plays a list of VideoItem entries in a loop, moving to the next path on each
 * completion and wrapping back to the first. When a prepare callback is set, it posts delayed work
 * 200 ms after each prepare.
 */
package com.pelrevio.cam.dr.purchase.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import java.util.ArrayList;

import app.core.AppContext;

import app.model.VideoItem;

import video.ScalableVideoView;

// 播放器 支持视频轮播
public class VideoPlayView extends ScalableVideoView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public ArrayList<VideoItem> videos;
    public VideoItem currentVideo;
    public int index = -1;

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnCompletionListener(this);
        setOnPreparedListener(this);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // 轮播
        playNext();
    }

    @Override public final void onPrepared(MediaPlayer mp) {
        if (prepareCallback != null) {
            AppContext.postDelayedOnMain(new androidx.core.widget.a_2(this, 9), 200);
        }
    }

    public PrepareCallback prepareCallback;

    public interface PrepareCallback {
    }

    // 播放下一个视频
    public final void playNext() {
        index++;
        // index starts at -1, so the first call plays item 0. With 3 videos, indexes 3 and 4 map
        // to items 0 and 1. videos must be set and non-empty.
        int num = index % videos.size();
        currentVideo = videos.get(num);
        setVideoPath(currentVideo.path);
    }
}
