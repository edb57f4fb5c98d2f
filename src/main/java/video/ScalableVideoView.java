/*
 * Plays a video from a path with MediaPlayer on a TextureView, scaled to cover the view.
 * setVideoPath stores the path and, only once a surface texture exists, builds a fresh player on
 * it and prepares it asynchronously. The surface listener replays the stored path when a texture
 * becomes available and stops and releases the player when the texture is destroyed, so a path set
 * before layout still plays later. Player callbacks go through one PlayerListeners, which starts
 * playback on prepare and forwards to caller listeners, while onVideoSizeChanged sets the crop
 * transform.
 */
package video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScalableVideoView extends TextureView implements MediaPlayer.OnVideoSizeChangedListener {
    public MediaPlayer mediaPlayer;

    public SurfaceTexture surfaceTexture;

    public PlayerListeners listeners = new PlayerListeners();


    /**
     * Last path given to setVideoPath, kept even while no surface exists so that the texture
     * listener can start it later.
     */
    public String pendingPath;

    public ScalableVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public final void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                surfaceTexture = surface;
                // Replays the last path given, also after the surface was recreated.
                if (!TextUtils.isEmpty(pendingPath)) {
                    setVideoPath(pendingPath);
                }
            }

            @Override
            public final void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public final boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                surfaceTexture = null;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Returning true lets TextureView release the texture itself, and the null field
                // stops setVideoPath from using it.
                return true;
            }

            @Override
            public final void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                surfaceTexture = surface;
            }
        });
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int videoWidth, int videoHeight) {
        // A view not yet laid out has zero size, which would make the scale factors below divide
        // by zero, so the transform is left unchanged.
        if (getHeight() == 0 || getWidth() == 0) {
            return;
        }

        // Scale the video to fill the view while keeping its aspect ratio (center crop)
        float scale = Math.max(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);


        Matrix matrix = new Matrix();
        // Pre steps act on points in reverse order: preScale undoes TextureView's stretch of the
        // frame to the view size, preTranslate then centres the frame at its native size.
        matrix.preTranslate((getWidth() - videoWidth) / 2, (getHeight() - videoHeight) / 2);
        matrix.preScale((videoWidth / (float) getWidth()),
                (videoHeight / (float) getHeight()));
        // Example: view 1080x1920, video 1920x1080 gives scale max(0.5625, 1.778) = 1.778; the
        // frame is shifted by (-420, 420), then scaled about (540, 960) so its height fills 1920
        // and its width of about 3413 is cropped at both sides.
        matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2);
        setTransform(matrix);
        postInvalidate();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.listeners.completionListener = onCompletionListener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        listeners.preparedListener = onPreparedListener;
    }

    public void setVideoPath(String path) {
        try {
            // Stored before the surface check so a call made too early is replayed by
            // onSurfaceTextureAvailable.
            pendingPath = path;
            if (surfaceTexture == null) {
                return;
            }
            if (mediaPlayer != null) {
                // The old player is released so that only one player draws to the texture.
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getContext(), Uri.parse(path));
            mediaPlayer.setSurface(new Surface(surfaceTexture));
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // The same PlayerListeners object serves each player, so listeners set later through
            // the setters still reach the current player.
            mediaPlayer.setOnPreparedListener(listeners);
            mediaPlayer.setOnCompletionListener(listeners);
            // Returns at once; playback starts only when PlayerListeners.onPrepared runs.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the caller's listeners in fields that are read at callback time, so they can be
     * replaced at any moment without touching the player.
     */
    public final class PlayerListeners implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

        public MediaPlayer.OnPreparedListener preparedListener;

        public MediaPlayer.OnCompletionListener completionListener;

        @Override
        public final void onCompletion(MediaPlayer mp) {
            try {
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            } catch (Exception e) {
                // A throwing caller listener is logged and does not propagate into the MediaPlayer
                // callback.
                e.printStackTrace();
            }
        }

        @Override
        public final void onPrepared(MediaPlayer mp) {
            try {
                // Playback starts before the caller's listener runs, so the video plays even when
                // no prepared listener is set or it throws.
                mp.start();
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
