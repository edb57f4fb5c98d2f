// Stand-in for the GroMore ad SDK (no registry serves it): a native-ad request; the builder only keeps values.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    /** Image size in dp; 0 leaves that side to the stand-in. */
    public int imageWidth;
    public int imageHeight;
    public int adCount = 1;

    public static class Builder {
        private final GMAdSlotNative slot = new GMAdSlotNative();

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public GMAdSlotNative build() {
            return slot;
        }
    }
}
