package parse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the section array of the home JSON.
 */
public final class HomeDataParser {
    /**
     * Never null: a missing or non-array data key gives an empty array.
     */
    public static JSONArray getDataArray(JSONObject root) {
        JSONArray data = root.optJSONArray("data");
        return data != null ? data : new JSONArray();
    }
}
