/*
 * An editor item built from a JSON object, which ConfigItem's constructor parses.
 */
package app.editor.item;

import org.json.JSONObject;

import config.ConfigItem;

public class EditorItem extends ConfigItem {
    public EditorItem(JSONObject json) {
        super(json);
    }
}
