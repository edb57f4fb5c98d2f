/*
 * Reports an "active" event over HTTP for buyer users and remembers when the server last accepted
 * one. scheduleActive compares the time stored under "use_active_time" with the current time. It
 * either calls sendActive at once or posts a delayed task. sendActive hands this object to OkHttp
 * as the callback, so onResponse or onFailure runs when the call ends. A JSON reply with code 200
 * stores a fresh time, which is what the next scheduleActive call reads. Any failure is logged as
 * a "track" event, and a task is posted to run after 2000 ms.
 */
package net.evtelin;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import analytics.EventTracker;
import app.core.AppContext;
import app.storage.PrefsStore;
import app.tracking.DeviceIdHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class ActiveTracker implements Callback {

    /**
     * Shared instance used by other trackers, for example from VerifyTracker.reportResult.
     */
    public static final ActiveTracker INSTANCE = new ActiveTracker();

    public OkHttpClient client;

    public ActiveTracker() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        // Connect timeout is 15 s and read timeout is 10 s. One client serves every request from
        // this instance.
        client = builder.build();
    }

    public final void sendActive() {
        String androidId = DeviceIdHelper.getAndroidId();
        // The Android ID is appended as it is to the query string.
        String url = app.net.ServerHosts.eventTracker() + "/cn/track/event/rd1?package_name=" + "com.pelrevio.cam.dr" + "&androidid=" + androidId;
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        // The call runs asynchronously, and its result arrives through this object's Callback
        // methods.
        call.enqueue(this);
    }

    public final void scheduleActive() {
        if (!EventTracker.getInstance().isBuyer()) {
            return;
        }
        // Report activity once 25 minutes have passed since the last recorded active time.
        long lastTime = PrefsStore.getDefault().getLong("use_active_time", 0);
        long current = System.currentTimeMillis();
        // Integer division drops partial minutes. If the last time was 24.9 minutes ago, minute is
        // 24 and nextMinute is 1, so the delay is 60000 ms. With no stored time the default 0
        // makes minute huge, so the report is sent at once.
        long minute = (current - lastTime) / 60000;
        long nextMinute = 25 - minute;
        if (nextMinute <= 0) {
            sendActive();
        } else {
            AppContext.postDelayedOnBackground(new androidx.core.widget.b(this, 11), nextMinute * 60000L);
        }
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        // The exception text is logged under the key "active".
        HashMap map = new HashMap();
        map.put("active", e.getLocalizedMessage());
        EventTracker.trackEventWithParams("track", map);
        AppContext.postDelayedOnBackground(new androidx.core.widget.d_2(this, 8), 2000);
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        if (response.isSuccessful()) {
            try {
                // Any JSON code other than 200 ends here with nothing stored and no further call.
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    PrefsStore.getDefault().commitValue("use_active_time", System.currentTimeMillis());
                }
            } catch (Exception e) {
                // A body or JSON parse error reuses the failure path.
                onFailure(call, new IOException(e));
            }
            return;
        }
        try {
            // Reading the body can itself throw. The fallback then reports only the HTTP status
            // code.
            onFailure(call, new IOException(response.code() + ", " + response.body().string()));
        } catch (Exception ex) {
            onFailure(call, new IOException("" + response.code()));
        }
    }

}
