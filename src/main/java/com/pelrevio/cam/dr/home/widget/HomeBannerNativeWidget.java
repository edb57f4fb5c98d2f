/*
 * Listens to one native express ad and its dislike dialog: the caller sets nativeAd and adSession,
 * a successful render moves the ad's express view into this frame and shows it, show and click
 * events go to the session, and choosing a dislike option empties and hides the frame. Render
 * failure and the other dislike events do nothing.
 */
package com.pelrevio.cam.dr.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

import app.ads2.AdSession;

/**
 * Holds the home page's native banner ad: shows its express view once rendered and hides itself
 * when the user dislikes it.
 */
public class HomeBannerNativeWidget extends FrameLayout implements GMDislikeCallback, GMNativeExpressAdListener {
    /**
     * Read by every callback; while it is null, a render success adds nothing.
     */
    public GMNativeAd nativeAd;
    public AdSession adSession;

    public HomeBannerNativeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        View view = nativeAd == null ? null : nativeAd.getExpressView();
        if (view == null) {
            return;
        }
        // A view that still has a parent cannot be added again (Android throws), so it is first
        // detached from wherever it sits.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Clears any earlier ad view so that a second render success shows one view, not two.
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(VISIBLE);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
    }

    @Override
    public void onAdShow() {
        if (adSession != null) {
            adSession.reportShow(nativeAd);
        }
    }

    @Override
    public void onAdClick() {
        if (adSession != null) {
            adSession.reportClick(nativeAd);
        }
    }

    @Override
    public void onSelected(int position, String value) {
        removeAllViews();
        setVisibility(GONE);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRefuse() {
    }
}
