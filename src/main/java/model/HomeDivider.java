package model;

import config.ConfigItem;

/**
 * Separator row between two sections of the home item list.
 */
public final class HomeDivider extends ConfigItem {
    public HomeDivider(int groupIndex) {
        // Built without JSON; only groupIndex is set.
        super(null);
        this.groupIndex = groupIndex;
    }
}
