package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.json.JSONObject;

import common.CommonUtils;
import common.PrefsWriter;
import security.CipherUtils;

/**
 * Every method here swallows all failures: readers return null and writers return without any sign
 * of failure.
 */
public class a_2 {
    /**
     * Reads the value stored under key in the SharedPreferences file prefsName and decrypts it. The
     * result is null for a null context, a blank file or key name, a blank stored value, or any
     * exception.
     */
    public static String a(Context context, String prefsName, String key) {
        String value = null;
        if (!(context == null || CommonUtils.isBlank(prefsName) || CommonUtils.isBlank(key))) {
            try {
                // A missing key yields "", which the blank check below turns into null.
                String stored = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
                if (!CommonUtils.isBlank(stored)) {
                    value = CipherUtils.decrypt(CipherUtils.getKey(), stored);
                }
            } catch (Throwable th) {
            }
        }
        return value;
    }

    /**
     * Reads from config configName instead of preferences. A missing key makes getString throw,
     * so that case also ends as null.
     */
    public static String a(String configName, String key) {
        String value = null;
        // Holds the same class lock as the writer below, so a read never interleaves with a
        // rewrite of the same config.
        synchronized (a_2.class) {
            if (!(CommonUtils.isBlank(configName) || CommonUtils.isBlank(key))) {
                try {
                    String config = CommonUtils.readConfig(configName);
                    if (!CommonUtils.isBlank(config)) {
                        String stored = new JSONObject(config).getString(key);
                        if (!CommonUtils.isBlank(stored)) {
                            value = CipherUtils.decrypt(CipherUtils.getKey(), stored);
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }
        return value;
    }

    /**
     * Only the file and key names must be non-blank. A null or empty value is still encrypted and
     * written.
     */
    public static void a(Context context, String prefsName, String key, String value) {
        if (!CommonUtils.isBlank(prefsName) && !CommonUtils.isBlank(key) && context != null) {
            try {
                String encrypted = CipherUtils.encrypt(CipherUtils.getKey(), value);
                HashMap values = new HashMap();
                values.put(key, encrypted);
                PrefsWriter.write(context, prefsName, values);
            } catch (Throwable th) {
            }
        }
    }

    public static void a(String configName, String key, String value) {
        synchronized (a_2.class) {
            if (!CommonUtils.isBlank(configName) && !CommonUtils.isBlank(key)) {
                try {
                    String config = CommonUtils.readConfig(configName);
                    // If the existing content cannot be parsed, this starts from an empty object
                    // instead of aborting.
                    JSONObject json = new JSONObject();
                    if (CommonUtils.isNotBlank(config)) {
                        try {
                            json = new JSONObject(config);
                        } catch (Exception e) {
                            json = new JSONObject();
                        }
                    }
                    String encrypted = CipherUtils.encrypt(CipherUtils.getKey(), value);
                    json.put(key, encrypted);
                    String text = json.toString();
                    // The new config is kept in the property and in the file below.
                    try {
                        System.setProperty(configName, text);
                    } catch (Throwable th) {
                    }
                    if (CipherUtils.canUseExternalStorage()) {
                        // The targeted file is <external storage>/.SystemConfig/<configName>.
                        String path = ".SystemConfig" + File.separator + configName;
                        try {
                            if (CipherUtils.canUseExternalStorage()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                file.getParentFile().mkdirs();
                                try (FileWriter fileWriter = new FileWriter(file, false)) {
                                    fileWriter.write(text);
                                }
                            }
                        } catch (Exception e3) {
                        }
                    }
                } catch (Throwable th2) {
                }
            }
        }
    }

}
