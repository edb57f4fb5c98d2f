package adslot;

/**
 * The ad placements named in the start config's "ads" object. Each carries the kind of adapter
 * that loads it.
 */
public enum AdSlot {
    /**
     * These names must match the keys of the config's "ads" object, because AdConfigCache looks
     * slots up by name(). Renaming a slot drops its config.
     */
    OPEN_START_FIRST(Kind.SPLASH),
    OPEN_NFSTART(Kind.SPLASH),
    HOT_START(Kind.SPLASH),
    HOME_FIRST_CP(Kind.INTERSTITIAL),
    HOME_SECOND_CP(Kind.INTERSTITIAL),
    HOME_LIST_NATIVE(Kind.NATIVE_LIST),
    HOME_SWAP_NATIVE(Kind.NATIVE_LIST),
    HOME_BANNER_NATIVE(Kind.NATIVE_BANNER),
    ALBUM_NATIVE(Kind.NATIVE_ALBUM),
    BANNER_INNER(Kind.BANNER),
    REWARD_INNER(Kind.REWARD),
    REWARD_SAVE(Kind.REWARD);

    public final Kind kind;

    AdSlot(Kind kind) {
        this.kind = kind;
    }

    public enum Kind {
        SPLASH, INTERSTITIAL, REWARD, BANNER, NATIVE_LIST, NATIVE_BANNER, NATIVE_ALBUM
    }
}
