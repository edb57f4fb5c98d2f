package sdk;

import android.content.Context;

/**
 * Holds the ad SDK's app id. Ad sessions are only created once it is initialized.
 */
public final class SdkConfig {
    /**
     * One shared instance; its fields are set from outside.
     */
    public static final SdkConfig instance = new SdkConfig();

    public String appId;
    public Context context;
    public boolean initialized;
}
