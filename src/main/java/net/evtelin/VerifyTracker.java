/*
 * Asks a server to verify this install, sending device details, and passes the reply on for
 * attribution. requestVerify builds the URL and enqueues the call with this object as the
 * callback. On success every top-level JSON key is copied into a map for
 * AttributionTracker.updateFromAttribution. Only if that returns true are the listeners told
 * onSuccess, reportResult run and an AnalyticsEvent(2) sent with the elapsed seconds. On failure
 * the request is retried until retryCount reaches 3. After that an AnalyticsEvent(3) is sent and
 * the listeners get onFailure. reportResult is what starts ActiveTracker and EcpmTracker.
 */
package net.evtelin;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.track.TrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import analytics.EventTracker;
import app.tracking.AttributionTracker;
import app.tracking.DeviceIdHelper;
import app.tracking.TrackCallback;
import app.analytics.AnalyticsEvent;
import state.LaunchFlags;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class VerifyTracker implements Callback {

    public OkHttpClient client;
    /**
     * Only read in this class. Durations count from whatever value it was given, or from the epoch
     * while it is still 0.
     */
    public long startTime;
    /**
     * Counts failed attempts for this object and is not reset in this class.
     */
    public int retryCount;
    public Object lock = new Object();
    /**
     * TrackCallback listeners filled from outside, iterated under lock.
     */
    public ArrayList listeners = new ArrayList();

    public VerifyTracker() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        client = builder.build();
    }

    public final void requestVerify() {
        StringBuilder builder = new StringBuilder();
        builder.append(app.net.ServerHosts.verifyTracker()).append("/cn/track/verify");
        builder.append("?package_name=").append("com.pelrevio.cam.dr");
        builder.append("&androidid=").append(DeviceIdHelper.getAndroidId());
        builder.append("&brand=").append(Build.BRAND);
        builder.append("&model=").append(Build.MODEL);
        builder.append("&os_version=").append(Build.VERSION.RELEASE);
        // Each optional identifier is added only when it is non-empty, so absent values leave
        // their parameter out.
        String idList = DeviceIdHelper.getIdList();
        if (!TextUtils.isEmpty(idList)) {
            builder.append("&imei=").append(idList);
        }
        String oaid = DeviceIdHelper.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            builder.append("&oaid=").append(oaid);
        }
        String imei = DeviceIdHelper.getImei();
        if (!TextUtils.isEmpty(imei)) {
            builder.append("&mac=").append(imei);
        }
        String url = builder.toString();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Retry up to three attempts before reporting the failure to listeners.
        retryCount++;
        // First failure makes retryCount 1 and retries, and the second makes it 2 and retries. The
        // third makes it 3 and reports, so at most three requests are made.
        if (retryCount < 3) {
            requestVerify();
        } else {
            long endTime = System.currentTimeMillis();
            // Integer division, so 4500 ms becomes 4 seconds.
            long elapsedSeconds = (endTime - startTime) / 1000;
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(3);
            // The flag records whether this is the first start, as "1" or "0".
            analyticsEvent.setFlag(LaunchFlags.firstStart ? "1" : "0");
            analyticsEvent.setDuration("" + elapsedSeconds);
            analyticsEvent.setError(e.getLocalizedMessage());
            analyticsEvent.send();
            synchronized (lock) {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    TrackCallback callback = (TrackCallback) iterator.next();
                    callback.onFailure();
                }
            }
        }
        // Logged on every failure, including ones that are retried.
        HashMap<String, String> params = new HashMap<>();
        params.put("verification", e.getLocalizedMessage());
        EventTracker.trackEventWithParams("track", params);
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            if (response.isSuccessful()) {
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Keys whose value cannot be read are skipped silently. The rest are copied
                // unchanged.
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    try {
                        String key = (String) iterator.next();
                        Object value = jsonObject.get(key);
                        map.put(key, value);
                    } catch (Exception ex) {
                    }
                }
                boolean updated = AttributionTracker.getInstance().updateFromAttribution(map);
                // When the update reports no change, the method returns with no listener call and
                // no failure path.
                if (updated) {
                    synchronized (lock) {
                        Iterator listenerIterator = listeners.iterator();
                        while (listenerIterator.hasNext()) {
                            TrackCallback callback = (TrackCallback) listenerIterator.next();
                            callback.onSuccess();
                        }
                    }
                    reportResult(result, map);
                    long endTime = System.currentTimeMillis();
                    long elapsedSeconds = (endTime - startTime) / 1000;
                    AnalyticsEvent event = new AnalyticsEvent(2);
                    event.setFlag(LaunchFlags.firstStart ? "1" : "0");
                    event.setDuration("" + elapsedSeconds);
                    event.send();
                }
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for non-2xx replies or any exception while parsing.
        try {
            onFailure(call, new IOException(response.code() + ", " + response.body().string()));
        } catch (Exception ex) {
            onFailure(call, new IOException("" + response.code()));
        }
    }

    /**
     * Runs its finally block whether or not the summary step throws.
     */
    public final void reportResult(String result, Map<String, Object> map) {
        try {
            StringBuilder builder = new StringBuilder();
            String afStatus = AttributionTracker.getStringOrDefault(map, "af_status", "");
            String campaign = AttributionTracker.getStringOrDefault(map, "campaign_name", "");
            String media = AttributionTracker.getStringOrDefault(map, "media_source", "");
            // Only non-empty fields are added, each ending in ", ". For example, af_status "x"
            // with the other two empty gives "status:x, ".
            if (!TextUtils.isEmpty(afStatus)) {
                builder.append("status:").append(afStatus).append(", ");
            }
            if (!TextUtils.isEmpty(campaign)) {
                builder.append("campaign:").append(campaign).append(", ");
            }
            if (!TextUtils.isEmpty(media)) {
                builder.append("media:").append(media).append(", ");
            }
            String info = builder.toString();
            if (!TextUtils.isEmpty(info)) {
                EventTracker.trackEventWithValue("use_info_custom", info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // These steps always run after a successful update. They schedule the active report,
            // queue an eCPM report with unit "0" and value "1", pass the map on, and log the raw
            // reply.
            ActiveTracker.INSTANCE.scheduleActive();
            EcpmTracker.INSTANCE.enqueue("0", "1");
            TrackHelper.getInstance().updateAfInfo(map);
            EventTracker.trackEventWithValue("use_info", result);
        }
    }

}
