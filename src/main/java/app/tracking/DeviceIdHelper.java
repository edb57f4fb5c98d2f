/*
 * Supplies device identifiers through static fields that cache them for the process. getAndroidId
 * tries its cache, then a persisted value, then the system id, the OAID, the id list and finally a
 * random UUID. It commits whichever value it finds, so later launches reuse it, and every path
 * ends with a non-empty string. getOaid, getIdList and getImei fill their cache only when a lookup
 * succeeds, so a failed lookup is retried on the next call. Their exceptions are printed and
 * swallowed, and the caller gets whatever the field then holds, possibly null.
 */
package app.tracking;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.device.DeviceIdUtils;
import app.oaid.IdProvider;
import app.oaid.IdProviderFactory;
import app.storage.PrefsStore;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeviceIdHelper {

    public static String androidId;

    public static String imei;

    public static String oaid;

    public static String idList;

    // Falls back from the system id to the OAID, the id list and finally a random UUID.
    public static String getAndroidId() {
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        PrefsStore store = PrefsStore.getDefault();
        androidId = store.getString("AndroidId", null);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        // If getting the context or either fallback lookup throws, control drops to the UUID step
        // below.
        try {
            Context context = app.core.AppContext.getContext();
            try {
                // This inner catch keeps a failure reading the system id from skipping the OAID
                // and id-list fallbacks.
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (!TextUtils.isEmpty(androidId)) {
                store.commitValue("AndroidId", androidId);
                return androidId;
            }

            androidId = getOaid();
            if (!TextUtils.isEmpty(androidId)) {
                store.commitValue("AndroidId", androidId);
                return androidId;
            }
            androidId = getIdList();
            if (!TextUtils.isEmpty(androidId)) {
                store.commitValue("AndroidId", androidId);
                return androidId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The random UUID is persisted, so after a restart the stored value is returned instead of
        // a new UUID.
        androidId = UUID.randomUUID().toString();
        store.commitValue("AndroidId", androidId);

        return androidId;
    }

    public static String getOaid() {
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }

        try {
            Context context = app.core.AppContext.getContext();
            IdProvider provider = IdProviderFactory.create(context);
            // Here oaid is null or empty, since the cache check above failed, so unsupported
            // devices get that back.
            if (!provider.isSupported(context)) {
                return oaid;
            }
            oaid = provider.getIdInfo(context).value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oaid;
    }

    public static String getIdList() {
        if (!TextUtils.isEmpty(idList)) {
            return idList;
        }
        try {
            JSONArray array = DeviceIdUtils.getIdList(app.core.AppContext.getContext());
            // The array is cached only if at least one object has a non-empty "id". For
            // [{"id":""},{"id":"x"}] the second item sets found, and the whole array string is
            // stored, empty entry included.
            boolean found = false;
            if (array != null) {
                int length = array.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null && !TextUtils.isEmpty(item.optString("id"))) {
                            found = true;
                            break;
                        }
                    }
                }
            }
            if (found) {
                idList = array.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idList;
    }

    public static String getImei() {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        try {
            // Whatever DeviceIdUtils returns is cached; a null or empty result leaves the next
            // call to try again.
            imei = DeviceIdUtils.getImei(app.core.AppContext.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }
}
