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
     * Reads the value stored under key str2 in the SharedPreferences file str and decrypts it. The
     * result is null for a null context, a blank file or key name, a blank stored value, or any
     * exception.
     */
    public static String a(Context context, String str, String str2) {
        String str3 = null;
        if (!(context == null || CommonUtils.isBlank(str) || CommonUtils.isBlank(str2))) {
            try {
                // A missing key yields "", which the blank check below turns into null.
                String string = context.getSharedPreferences(str, Context.MODE_PRIVATE).getString(str2, "");
                if (!CommonUtils.isBlank(string)) {
                    str3 = CipherUtils.decrypt(CipherUtils.getKey(), string);
                }
            } catch (Throwable th) {
            }
        }
        return str3;
    }

    /**
     * Reads from the config named str instead of preferences. A missing key makes getString throw,
     * so that case also ends as null.
     */
    public static String a(String str, String str2) {
        String str3 = null;
        // Holds the same class lock as the writer below, so a read never interleaves with a
        // rewrite of the same config.
        synchronized (a_2.class) {
            if (!(CommonUtils.isBlank(str) || CommonUtils.isBlank(str2))) {
                try {
                    String j = CommonUtils.readConfig(str);
                    if (!CommonUtils.isBlank(j)) {
                        String string = new JSONObject(j).getString(str2);
                        if (!CommonUtils.isBlank(string)) {
                            str3 = CipherUtils.decrypt(CipherUtils.getKey(), string);
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }
        return str3;
    }

    /**
     * Only the file and key names must be non-blank. A null or empty str3 is still encrypted and
     * written.
     */
    public static void a(Context context, String str, String str2, String str3) {
        if (!CommonUtils.isBlank(str) && !CommonUtils.isBlank(str2) && context != null) {
            try {
                String e = CipherUtils.encrypt(CipherUtils.getKey(), str3);
                HashMap hashMap = new HashMap();
                hashMap.put(str2, e);
                PrefsWriter.write(context, str, hashMap);
            } catch (Throwable th) {
            }
        }
    }

    public static void a(String str, String str2, String str3) {
        synchronized (a_2.class) {
            if (!CommonUtils.isBlank(str) && !CommonUtils.isBlank(str2)) {
                try {
                    String j = CommonUtils.readConfig(str);
                    // If the existing content cannot be parsed, this starts from an empty object
                    // instead of aborting.
                    JSONObject jSONObject = new JSONObject();
                    if (CommonUtils.isNotBlank(j)) {
                        try {
                            jSONObject = new JSONObject(j);
                        } catch (Exception e) {
                            jSONObject = new JSONObject();
                        }
                    }
                    String e2 = CipherUtils.encrypt(CipherUtils.getKey(), str3);
                    jSONObject.put(str2, e2);
                    String jSONObject2 = jSONObject.toString();
                    // The new config is kept in the property and in the file below.
                    try {
                        System.setProperty(str, jSONObject2);
                    } catch (Throwable th) {
                    }
                    if (CipherUtils.canUseExternalStorage()) {
                        // The targeted file is <external storage>/.SystemConfig/<str>.
                        String str4 = ".SystemConfig" + File.separator + str;
                        try {
                            if (CipherUtils.canUseExternalStorage()) {
                                File file = new File(Environment.getExternalStorageDirectory(), str4);
                                file.getParentFile().mkdirs();
                                try (FileWriter fileWriter = new FileWriter(file, false)) {
                                    fileWriter.write(jSONObject2);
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
