/*
 * Sends one image to the GPU server and makes sure the caller gets a single answer. send first
 * posts a delayed runnable to the main thread, then builds and enqueues the HTTP call on a
 * background thread. The network result arrives through deliver and the timeout through
 * handleGpuServerOverTime. Whichever comes first sets finished under the object's lock, and the
 * later one returns without calling back. finished is never cleared once set.
 */
package app.gpu;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.core.AppContext;
import app.net.ServerHosts;
import editor.ActionRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request to the GPU face-processing server: POST <gpu>/gpu/<kind> with
 * {template_id, image: base64 JPEG}; the answer is the processed picture (effect) or video (swap).
 * The callback runs once on the main thread, with null on any failure or after the timeout.
 */
public final class GpuServerRequest {
    /**
     * Also used as OkHttp's read timeout, so a slow read and the delayed main-thread runnable both
     * end after 60 seconds.
     */
    public static final long TIMEOUT_MILLIS = 60000L;
    /**
     * One client is shared by all requests, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .build();

    public final String kind;
    public final String templateId;
    public final Bitmap image;
    public final Callback callback;
    /**
     * Set under the lock only while finished is false, so a timeout that comes later sees the call
     * and cancels it.
     */
    public Call call;
    public boolean finished;

    public interface Callback {
        void onResult(byte[] dataOrNull);
    }

    public GpuServerRequest(String kind, String templateId, Bitmap image, Callback callback) {
        this.kind = kind;
        this.templateId = templateId;
        this.image = image;
        this.callback = callback;
    }

    public void send() {
        // The delay starts before any work, so the 60 seconds cover JPEG compression, upload and
        // download.
        AppContext.postDelayedOnMain(new ActionRunnable(this, null, 1), TIMEOUT_MILLIS);
        AppContext.postOnBackground(() -> {
            try {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                // The JPEG is written at quality 90 and then base64 encoded with NO_WRAP, so the
                // JSON string holds it on one line with no line breaks.
                image.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                JSONObject json = new JSONObject();
                json.put("template_id", templateId);
                json.put("image", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
                Request request = new Request.Builder()
                        .url(ServerHosts.gpu() + "/gpu/" + kind)
                        .post(RequestBody.create(json.toString(), MediaType.get("application/json")))
                        .build();
                // If the timeout has already fired, no call is made. Otherwise call is stored
                // inside the lock, so a later timeout finds it.
                synchronized (this) {
                    if (finished) {
                        return;
                    }
                    call = CLIENT.newCall(request);
                }
                // enqueue runs outside the lock. Any answer that arrives after a timeout is
                // dropped by deliver, because finished is already set.
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(@NonNull Call c, @NonNull IOException e) {
                        deliver(null);
                    }

                    @Override
                    public void onResponse(@NonNull Call c, @NonNull Response response) {
                        byte[] data = null;
                        try (ResponseBody body = response.body()) {
                            // A non-2xx status or a missing body gives null, the same as a network
                            // failure.
                            if (response.isSuccessful() && body != null) {
                                data = body.bytes();
                            }
                        } catch (IOException e) {
                            // A failed body read also delivers null.
                            e.printStackTrace();
                        }
                        deliver(data);
                    }
                });
            } catch (Exception e) {
                // Covers errors before the call, such as building the JSON or the URL, so the
                // callback still fires once.
                e.printStackTrace();
                deliver(null);
            }
        });
    }

    /** Timeout: a request still pending is cancelled and answered with null. */
    public void handleGpuServerOverTime() {
        Call pending;
        synchronized (this) {
            if (finished) {
                return;
            }
            // Marking finished first makes any later deliver return without a callback.
            finished = true;
            pending = call;
        }
        if (pending != null) {
            // The call is cancelled outside the lock.
            pending.cancel();
        }
        // Unlike deliver, this calls the callback directly on the current thread rather than
        // through runOnMainThread.
        callback.onResult(null);
    }

    private void deliver(byte[] data) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        // finished is checked and set in one locked step, so of two concurrent results only the
        // first posts a callback.
        AppContext.runOnMainThread(() -> callback.onResult(data));
    }
}
