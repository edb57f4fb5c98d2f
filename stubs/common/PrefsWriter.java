// Stand-in for a preferences helper of the Alipay device-security SDK (no registry serves it), named
// by com.alipay.apmobilesecuritysdk.f.a_2.
package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsWriter {
    private PrefsWriter() {
    }

    /** Puts every entry into the private preferences file prefsName and commits. */
    public static void write(Context context, String prefsName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }
}
