// Stand-in for the GroMore ad SDK (no registry serves it): the load callback shared by the banner,
// interstitial, reward and splash ads.
package com.bytedance.msdk.api.v2;

import com.bytedance.msdk.api.AdError;

public interface GMAdLoadCallback {
    void onAdLoaded();

    void onAdLoadFail(AdError error);
}
