/*
 * Parses the "list" JSON array into SwapAdBuilder entries with a title and tips, dropping any
 * whose id matches no ConfigItem. Each kept entry gets a display-count string computed from a
 * fixed table and the whole days elapsed since a fixed start time. getName returns the title
 * rather than the adapter's name.
 */
package ad.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import config.ConfigItem;

public final class SwapAdBuilder extends AdItem {
    /**
     * Indexed by array position modulo 100, so the table needs at least 100 entries.
     */
    public static final int[] DISPLAY_COUNT = {99894, 56454, 78608, 60521, 50079, 41443, 36714, 87990, 87914, 23537,
            24878, 70049, 31655, 76024, 20373, 67897, 80483, 48934, 57300, 73880, 57033, 28151, 58630, 74546, 92486,
            57298, 79645, 52726, 40540, 49258, 79133, 69562, 77230, 98010, 56608, 52551, 36820, 67795, 38295, 63193,
            49642, 25456, 81573, 67968, 66010, 33124, 77014, 68880, 70996, 72251, 59116, 64948, 58094, 26304, 71282,
            73548, 95476, 28283, 47547, 60635, 86757, 40559, 32997, 31406, 98898, 38319, 86812, 38089, 43051, 54265,
            36275, 69083, 49895, 51052, 37062, 53772, 79175, 79233, 44604, 69915, 23881, 92356, 53204, 35582, 52702,
            47147, 34126, 65185, 60101, 35581, 20745, 69253, 61539, 56921, 28368, 80132, 22099, 41693, 58242, 70931};
    public String title;
    public String tips;
    /**
     * Set only by parseItems; it stays null for an item built by the constructor alone.
     */
    public String displayCount;

    public SwapAdBuilder(JSONObject json, List<ConfigItem> ads) {
        super(json, ads);
        title = json.optString("title", "");
        tips = json.optString("tips", "");
    }

    public static List<AdItem> parseItems(JSONObject json, List<ConfigItem> ads) {
        List<AdItem> result = new ArrayList<>();
        JSONArray array = json.optJSONArray("list");
        if (array == null) {
            return result;
        }
        // whole days elapsed since a fixed start time; the shown counts grow with it
        int days = Math.max(0, (int) ((System.currentTimeMillis() - 1681885555125L) / 86400000L));
        for (int i = 0; i < array.length(); i++) {
            SwapAdBuilder item = new SwapAdBuilder(array.optJSONObject(i), ads);
            if (item.adapter != null) {
                // i counts array positions, including dropped entries, so position 100 reuses the
                // first table entry. Each elapsed day adds a tenth of the base, using integer
                // division.
                int base = DISPLAY_COUNT[i % 100];
                int count = days * base / 10 + base;
                // Counts below 100000 are shown as digits; larger ones are capped at 9990000 and
                // shown in units of ten thousand with a suffix. For example, base 99894 after one
                // day gives 99894 + 9989 = 109883, which is shown as 10 plus the suffix.
                item.displayCount = count < 100000 ? String.valueOf(count) : Math.min(9990000, count) / 10000 + "\u4e07+";
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public final String getName() {
        return title;
    }
}
