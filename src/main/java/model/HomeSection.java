/*
 * Builds one home-tab section from its JSON object. It reads the name, then turns each object in
 * items into a ConfigItem subclass chosen by its format string, tagging every item with the
 * section index. startIndex is not set here.
 */
package model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ad.config.VideoItem;
import config.ConfigItem;
import config.ImageItem;
import config.SvgItem;

/**
 * One section of the home JSON: a tab title and its items, each typed by its "format".
 */
public final class HomeSection {
    public final List<ConfigItem> items = new ArrayList<>();
    public int startIndex;
    public String name;

    public HomeSection(int sectionIndex, JSONObject obj) {
        // A null object leaves both name and the list empty. A present object with no name gets an
        // empty string from optString.
        if (obj == null) {
            return;
        }
        name = obj.optString("name");
        JSONArray array = obj.optJSONArray("items");
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            // Non-object entries are skipped, so the list can be shorter than the array.
            if (json == null) {
                continue;
            }
            ConfigItem item;
            switch (json.optString("format")) {
                case "video":
                    item = new VideoItem(json);
                    break;
                case "image":
                    item = new ImageItem(json);
                    break;
                case "svg":
                    item = new SvgItem(json);
                    break;
                // A missing or unknown format becomes a plain ConfigItem.
                default:
                    item = new ConfigItem(json);
            }
            // Tags the item with its section, which links each item back to its tab.
            item.groupIndex = sectionIndex;
            items.add(item);
        }
    }
}
