/*
 * Turns the "banners" JSON array into BannerAdBuilder entries and keeps only those whose id
 * resolves to a ConfigItem. For buyers, it then reorders the kept list with three
 * AdSorter.prioritize calls, in an order chosen by the tracker's fashion and hair flags.
 */
package ad.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import analytics.EventTracker;
import config.ConfigItem;
import util.AdSorter;

public final class BannerAdBuilder extends AdItem {
    public BannerAdBuilder(JSONObject json, List<ConfigItem> ads) {
        super(json, ads);
    }

    public static List<BannerAdBuilder> parseBanners(JSONObject json, List<ConfigItem> ads) {
        List<BannerAdBuilder> result = new ArrayList<>();
        JSONArray array = json.optJSONArray("banners");
        // A missing or non-array "banners" key yields an empty list, never null.
        if (array == null) {
            return result;
        }
        for (int i = 0; i < array.length(); i++) {
            BannerAdBuilder item = new BannerAdBuilder(array.optJSONObject(i), ads);
            if (item.adapter != null) {
                result.add(item);
            }
        }
        // Reordering is skipped for an empty list or a non-buyer. Each later prioritize call works
        // on the list as the earlier one left it, so the order of the three calls within a branch
        // matters.
        if (!result.isEmpty() && EventTracker.getInstance().isBuyer()) {
            if (EventTracker.getInstance().isFashion()) {
                AdSorter.prioritize(result, 5);
                AdSorter.prioritize(result, 3);
                AdSorter.prioritize(result, 2);
            } else if (EventTracker.getInstance().isHair()) {
                AdSorter.prioritize(result, 2);
                AdSorter.prioritize(result, 3);
                AdSorter.prioritize(result, 5);
            } else {
                AdSorter.prioritize(result, 5);
                AdSorter.prioritize(result, 2);
                AdSorter.prioritize(result, 3);
            }
        }
        return result;
    }
}
