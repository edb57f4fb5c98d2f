// Stand-in for the GroMore ad SDK (no registry serves it): a splash request; the builder only keeps values.
package com.bytedance.msdk.api.v2.slot;

/**
 * Keeps the splash request's values in public fields. The builder writes into one instance, checks
 * no value, and build hands back that same instance each time.
 */
public class GMAdSlotSplash {
    public int imageWidth;
    public int imageHeight;
    public int timeOut;
    public int splashButtonType;
    public int downloadType;
    public boolean bidNotify;
    public boolean splashShakeButton;

    public static class Builder {
        private final GMAdSlotSplash slot = new GMAdSlotSplash();

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            slot.timeOut = timeOut;
            return this;
        }

        public Builder setSplashButtonType(int type) {
            slot.splashButtonType = type;
            return this;
        }

        public Builder setDownloadType(int type) {
            slot.downloadType = type;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public Builder setSplashShakeButton(boolean shake) {
            slot.splashShakeButton = shake;
            return this;
        }

        public GMAdSlotSplash build() {
            return slot;
        }
    }
}
