package app.ads;

import ads.AdSource;
import adslot.AdSlot;
import app.adconfig.AdConfigCache;
import app.ads2.AdSession;

/**
 * The configured ad slots and the open-ad session of this start.
 */
public final class AdManager {
    public AdSession openAd;
    /**
     * This starts empty, so every slot is absent until a config is set.
     */
    public AdConfigCache slotConfig = new AdConfigCache();

    /** The slot's config entry, or null when the config names none. */
    public AdSource getAd(AdSlot slot) {
        return slotConfig == null ? null : slotConfig.findSource(slot);
    }
}
