package app.oaid;

import android.content.Context;

/**
 * Picks the OAID provider of the device. No vendor OAID service is present here, so the provider
 * reports itself unsupported and DeviceIdHelper falls back to the other ids.
 */
public final class IdProviderFactory {

    /**
     * The context is not used; every call returns a new provider, and its getIdInfo gives an
     * IdInfo with a null value.
     */
    public static IdProvider create(Context context) {
        return new IdProvider() {
            @Override
            public boolean isSupported(Context ctx) {
                return false;
            }

            @Override
            public IdInfo getIdInfo(Context ctx) {
                return new IdInfo();
            }
        };
    }
}
