// Stand-in for the GroMore ad SDK (no registry serves it): the show listener shared by the banner,
// interstitial, reward and splash ads.
package com.bytedance.msdk.api.v2;

public interface GMAdListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    /** A splash ad's skip button was tapped; onAdClose follows. */
    void onAdSkip();

    /** A reward ad was watched to its end; onAdClose follows. */
    void onRewardVerify();
}
