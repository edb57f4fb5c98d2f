/*
 * The public flags carry its state: playing is the state the caller last asked for, prepared says
 * whether the player may be started or paused, and currentPath is the loaded source. play()
 * resumes or loads, and the prepared listener applies looping, mute and any pause asked for while
 * loading.
 */
package com.pelrevio.cam.dr.swap.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.ScalableVideoView;

/**
 * Muted, looping player of the swap screens. Playing the source that is already loaded only
 * resumes it; once released, every call is ignored.
 */
public class FaceSwapVideoView extends ScalableVideoView {
    public boolean released;
    public String currentPath;
    public boolean prepared;
    public boolean playing;

    public FaceSwapVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.setLooping(true);
                mp.setVolume(0f, 0f);
                // Prepared playback starts by itself; a pause that came meanwhile still holds.
                if (!playing || released) mp.pause();
            }
        });
    }

    @Override
    public void setVideoPath(String path) {
        // Cleared before loading so that play, pause and resume leave the player alone until the
        // new source is prepared.
        prepared = false;
        super.setVideoPath(path);
    }

    public void play(String path) {
        if (released || TextUtils.isEmpty(path)) return;
        playing = true;
        // The same source that is not yet prepared is reloaded: calling play twice with one path
        // before preparation ends calls setVideoPath twice.
        if (path.equals(currentPath) && mediaPlayer != null && prepared) {
            mediaPlayer.start();
        } else {
            currentPath = path;
            setVideoPath(path);
        }
    }

    public void setVideo(String path) {
        play(path);
    }

    public void loadVideo(String path) {
        play(path);
    }

    public void pause(String path) {
        // Cleared even when the player is not ready, so onPrepared pauses it later.
        playing = false;
        if (released || mediaPlayer == null || !prepared) return;
        mediaPlayer.pause();
    }

    public void resume() {
        if (released) return;
        playing = true;
        if (mediaPlayer != null && prepared) mediaPlayer.start();
    }
}
