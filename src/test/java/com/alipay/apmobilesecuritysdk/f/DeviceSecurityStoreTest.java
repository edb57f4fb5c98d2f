/*
 * Checks round trips through a_2's calls. With a context and a preferences name, a four-argument
 * call stores a value that a three-argument call reads back. With a JSON string in a System
 * property, a two-argument call reads a key and a three-argument call replaces it.
 */
package com.alipay.apmobilesecuritysdk.f;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pelrevio.cam.dr.AppRun;

/** The device-security values kept in preferences and in named configs. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSecurityStoreTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void preferenceValuesAreWrittenAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        a_2.a(context, "secdata", "apdid", "token-1");
        assertEquals("token-1", a_2.a(context, "secdata", "apdid"));
        assertNull(a_2.a(context, "secdata", "other"));
        // Blank names or no context: nothing is written or read.
        a_2.a(context, "secdata", " ", "token-2");
        // Reads the preferences file directly, so the check does not depend on a_2's own read.
        assertFalse(context.getSharedPreferences("secdata", 0).contains(" "));
        assertNull(a_2.a(context, " ", "apdid"));
        assertNull(a_2.a((Context) null, "secdata", "apdid"));
    }

    @Test
    public void configValuesAreReadByKeyAndAWriteIsReadBack() {
        // The JSON holds two keys, so the test can show that a write leaves the other key intact.
        System.setProperty("secdata_cfg", "{\"apdid\":\"token-3\",\"other\":\"x\"}");
        assertEquals("token-3", a_2.a("secdata_cfg", "apdid"));
        assertNull(a_2.a("secdata_cfg", "missing"));
        a_2.a("secdata_cfg", "apdid", "token-4");
        assertEquals("token-4", a_2.a("secdata_cfg", "apdid"));
        assertEquals("x", a_2.a("secdata_cfg", "other"));
    }
}
