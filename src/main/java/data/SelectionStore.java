package data;

import java.util.HashSet;
import java.util.Set;

import config.ConfigItem;

/** Items unlocked (by a reward ad) for the current editor session. */
public final class SelectionStore {
    public static final SelectionStore INSTANCE = new SelectionStore();

    public final Set<ConfigItem> unlocked = new HashSet<>();

    /**
     * Matching is by id, not identity, so a reparsed item with the same id counts as unlocked.
     */
    public boolean isUnlocked(ConfigItem item) {
        for (ConfigItem unlockedItem : unlocked) {
            if (unlockedItem.id.equals(item.id)) {
                return true;
            }
        }
        return false;
    }
}
