/*
 * Robolectric tests for several core helpers: how the device id falls back and persists, how the
 * stored crash report loads and is checksummed, how connectivity watching follows a lifecycle, and
 * how OkHttp listeners and named threads are set up. DeviceIdHelper keeps its caches in static
 * fields and its stored id in the default prefs, so freshId resets both before each lookup.
 */
package com.pelrevio.cam.dr.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pelrevio.cam.dr.AppRun;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.zip.Adler32;

import okhttp3.*;
import okhttp3.EventListener;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lifecycle.*;
import app.net.*;
import app.report.*;
import app.storage.PrefsStore;
import app.tracking.DeviceIdHelper;

/** The device id; lifecycle, connectivity and OkHttp helpers; the stored report loader. */
@RunWith(RobolectricTestRunner.class)
public class CoreHelpersTest {

    @BeforeClass
    public static void server() {
        // Starts the local server once for the whole class; the OkHttp test requests its config
        // path.
        AppRun.startServer();
    }

    /** A new install: nothing cached, nothing stored. */
    private static String freshId() {
        // Every static cache is cleared, so getAndroidId works the id out again instead of
        // returning a cached one.
        DeviceIdHelper.androidId = DeviceIdHelper.idList = DeviceIdHelper.oaid = DeviceIdHelper.imei = null;
        // Clears the stored id as well; commit is synchronous, so the following read finds the
        // prefs empty.
        PrefsStore.getDefault().prefs.edit().clear().commit();
        return DeviceIdHelper.getAndroidId();
    }

    @Test
    public void idFallsBackAndStaysTheSame() {
        Application app = RuntimeEnvironment.getApplication();
        // First source: the settings value "a1b2c3" comes back unchanged and is also stored under
        // "AndroidId".
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", freshId());
        assertEquals("a1b2c3", PrefsStore.getDefault().getString("AndroidId", null));

        // With no settings value, the IMEI in slot 0 is used, returned as a JSON array holding one
        // object with an "id" key.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "860000000000001");
        assertEquals("[{\"id\":\"860000000000001\"}]", freshId());

        // With no IMEI either, the result must parse as a UUID; UUID.fromString throws otherwise.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, null);
        String id = freshId();
        UUID.fromString(id);
        // Only the in-memory cache is dropped here, so the next lookup has to return the id kept
        // in prefs.
        DeviceIdHelper.androidId = null;
        // A later process reads the stored id.
        assertEquals(id, DeviceIdHelper.getAndroidId());
    }

    @Test
    public void reportLoadedWithDeviceIdAndChecksum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "report.txt");
        // A missing file loads as null, and so does a file holding only whitespace; real content
        // comes back without its trailing newline.
        assertNull(ReportUtil.loadReport(app));
        Files.writeString(file.toPath(), " \n");
        assertNull(ReportUtil.loadReport(app));
        Files.writeString(file.toPath(), "crash at start\n");
        ReportRecord report = ReportUtil.loadReport(app);
        assertEquals("crash at start", report.content);
        assertEquals(DeviceIdHelper.getAndroidId(), report.deviceId);
        // The loaded report's session id equals its device id.
        assertEquals(report.deviceId, report.sessionId);

        // The checksum is Adler32 over content, deviceId, timestamp, tag and sessionId joined in
        // that order, using the default charset.
        Adler32 adler = new Adler32();
        adler.update((report.content + report.deviceId + report.timestamp + report.tag + report.sessionId).getBytes());
        assertEquals(adler.getValue(), ReportUtil.checksum(report));
    }

    @Test
    public void connectivityFollowsTheLifecycle() {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> changes = new ArrayList<>();
        LifecycleManager lifecycle = new LifecycleManager();
        // Each connectivity change is handed to the listener as a boolean and collected in
        // changes.
        ConnectivityLifecycleListener listener = new ConnectivityLifecycleListener(app, changes::add);
        ConnectivityRegistry registry = ConnectivityRegistry.getInstance(app);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        lifecycle.addListener(listener);
        // The registry is one instance per application, and its receiver is registered only once
        // the lifecycle starts.
        assertFalse(registry.registered);
        lifecycle.start();
        assertTrue(registry.registered);
        // A null active network reads as offline; the two identical broadcasts record a single
        // false, so a repeated state is not reported again.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(change);
        app.sendBroadcast(change);
        // Broadcasts are delivered on the main looper, so it must run idle before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), changes);

        // Stopping unregisters the receiver, and a broadcast sent afterwards is not recorded.
        lifecycle.stop();
        assertFalse(registry.registered);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changes.size());

        StringBuilder seen = new StringBuilder();
        LifecycleListener late = new LifecycleListener() {
            @Override public void onDestroy() { seen.append('d'); }
            @Override public void onStart() { seen.append('s'); }
            @Override public void onStop() { seen.append('t'); }
        };
        // Adding a listener replays the lifecycle's current state: the stopped lifecycle calls
        // onStop ('t'), destroy calls onDestroy ('d'), and adding after destroy calls onDestroy at
        // once ('d'), which gives "tdd".
        lifecycle.addListener(late);
        lifecycle.destroy();
        lifecycle.addListener(late);
        assertEquals("tdd", seen.toString());
    }

    @Test
    public void okHttpCallsShareOneListenerOnNamedThreads() throws Exception {
        List<Call> started = new ArrayList<>();
        // The factory hands the same listener to every call, so both calls reach one list as two
        // distinct Call objects.
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(new ConstantEventListenerFactory(
                new EventListener() {
                    @Override public void callStart(Call call) { started.add(call); }
                })).build();
        Request request = new Request.Builder().url(AppRun.server.url + "/gallery-api/data/config/v1/config.data").build();
        try (Response a = client.newCall(request).execute(); Response b = client.newCall(request).execute()) {
            assertTrue(a.isSuccessful() && b.isSuccessful());
        }
        assertEquals(2, started.size());
        assertNotSame(started.get(0), started.get(1));

        // The thread's name is exactly the given name with no counter added, and the true flag
        // makes it a daemon.
        Thread thread = new NamedThreadFactory("cam-net", true).newThread(() -> { });
        assertTrue(thread.getName().equals("cam-net") && thread.isDaemon());
    }
}
