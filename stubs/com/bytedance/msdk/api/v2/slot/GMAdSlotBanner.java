// Stand-in for the GroMore ad SDK (no registry serves it): a banner request; the builder only keeps values.
package com.bytedance.msdk.api.v2.slot;

/**
 * Keeps the banner request's values in public fields. The builder writes into one instance, checks
 * no value, and build hands back that same instance each time.
 */
public class GMAdSlotBanner {
    public int bannerSize;
    public int imageWidth;
    public int imageHeight;
    public boolean allowShowCloseBtn;
    public boolean bidNotify;
    public boolean muted;
    public GMAdSlotGDTOption gdtOption;

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setBannerSize(int size) {
            slot.bannerSize = size;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            slot.allowShowCloseBtn = allow;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            slot.gdtOption = option;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
