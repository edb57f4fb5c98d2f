// Stand-in for the GroMore ad SDK (no registry serves it): the render, show and click events of a native ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onAdClick();

    void onAdShow();

    /** Width and height in dp; -1 and -2 mean match parent and wrap content. */
    void onRenderSuccess(float width, float height);

    void onRenderFail(View view, String message, int code);
}
