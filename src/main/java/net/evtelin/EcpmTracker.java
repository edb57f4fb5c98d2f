/*
 * Queues eCPM reports for buyer users and sends them one HTTP request at a time. enqueue adds a
 * query fragment under lock and starts the chain only if none is running. The sending flag marks
 * whether a chain is running. sendNext pops the oldest fragment into currentParams, and
 * sendRequest sends it with this object as the callback. When the JSON reply has code 200,
 * sendNext is called again, and the chain continues until the queue is empty and sending is
 * cleared. Any other outcome goes to onFailure, which logs a "track" event and posts a task to run
 * after 2000 ms, leaving currentParams set to the fragment that failed.
 */
package net.evtelin;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import analytics.EventTracker;
import app.core.AppContext;
import app.tracking.DeviceIdHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class EcpmTracker implements Callback {

    public static final EcpmTracker INSTANCE = new EcpmTracker();

    public OkHttpClient client;
    /**
     * Pending query fragments in FIFO order, guarded by lock.
     */
    public ArrayList queue;
    public Object lock;
    public boolean sending;
    /**
     * Fragment for the request in flight. It stays set after a failure.
     */
    public String currentParams;


    public EcpmTracker() {
        lock = new Object();
        queue = new ArrayList();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        client = builder.build();
    }

    public final void enqueue(String unitId, String ecpm) {
        if (!EventTracker.getInstance().isBuyer()) {
            return;
        }
        boolean start;
        synchronized (lock) {
            // For example, enqueue("0", "1") queues "&ad_unit_id=0&ecpm=1".
            queue.add("&ad_unit_id=" + unitId + "&ecpm=" + ecpm);
            // Only the caller that sees sending false starts the chain. Later callers just add to
            // the queue, and the running chain picks their items up.
            start = !sending;
            sending = true;
        }
        if (start) {
            sendNext();
        }
    }

    public final void sendRequest() {
        // With no fragment there is nothing to send, so the chain stops.
        if (TextUtils.isEmpty(currentParams)) {
            sending = false;
            return;
        }
        String androidId = DeviceIdHelper.getAndroidId();
        String url = new StringBuilder().append(app.net.ServerHosts.eventTracker()).append("/cn/track/event/ecpm?")
                .append("package_name=").append("com.pelrevio.cam.dr")
                .append("&androidid=").append(androidId)
                .append(currentParams)
                .toString();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(this);
    }

    public final void sendNext() {
        synchronized (lock) {
            if (queue.isEmpty()) {
                sending = false;
                return;
            }
            // Takes the head, so reports go out in the order they were queued.
            currentParams = (String) queue.remove(0);
        }
        sendRequest();
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        HashMap map = new HashMap();
        map.put("ecpm", e.getLocalizedMessage());
        EventTracker.trackEventWithParams("track", map);
        AppContext.postDelayedOnBackground(new androidx.core.widget.c(this, 11), 2000);
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            if (response.isSuccessful()) {
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    // Success moves on to the next queued item.
                    sendNext();
                    return;
                }
            }
        } catch (Exception e) {
            // A parse error falls through to the failure path below.
            e.printStackTrace();
        }
        // Reached for non-2xx replies, a JSON code other than 200, or a parse error.
        try {
            onFailure(call, new IOException(response.code() + ", " + response.body().string()));
        } catch (Exception ex) {
            onFailure(call, new IOException("" + response.code()));
        }
    }

}
