package util;

import java.util.ArrayList;
import java.util.List;

import ad.config.BannerAdBuilder;

public final class AdSorter {
    /** Moves the banners whose item has the given type to the front, keeping their order. */
    public static void prioritize(List<BannerAdBuilder> banners, int type) {
        List<BannerAdBuilder> front = new ArrayList<>();
        List<BannerAdBuilder> rest = new ArrayList<>();
        for (BannerAdBuilder banner : banners) {
            (banner.adapter != null && banner.adapter.type == type ? front : rest).add(banner);
        }
        // Reorders the caller's list in place, so it must be mutable; filling two lists keeps each
        // group's order.
        banners.clear();
        banners.addAll(front);
        banners.addAll(rest);
    }
}
