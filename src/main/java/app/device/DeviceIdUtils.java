/*
 * Reads device IMEIs through TelephonyManager. getIdList returns one {"id": ...} object per SIM
 * slot in a JSON array, and getImei returns the default IMEI as a string. Both catch every
 * exception, so callers get an empty or partial array, or null, rather than an error.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Phone ids from the telephony service. Without the phone-state permission, or without a phone,
 * the list is empty and the IMEI null.
 */
public final class DeviceIdUtils {

    public static JSONArray getIdList(Context context) {
        JSONArray array = new JSONArray();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return array;
            }
            // getPhoneCount gives the number of slots. Slots with a null or empty id are skipped,
            // so the array can be shorter than the slot count.
            int slots = tm.getPhoneCount();
            for (int slot = 0; slot < slots; slot++) {
                String id = tm.getImei(slot);
                if (!TextUtils.isEmpty(id)) {
                    // If a later slot throws, the entries already put stay in the returned array.
                    array.put(new JSONObject().put("id", id));
                }
            }
        } catch (Exception e) {
            // SecurityException without READ_PHONE_STATE.
            e.printStackTrace();
        }
        return array;
    }

    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getImei();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
