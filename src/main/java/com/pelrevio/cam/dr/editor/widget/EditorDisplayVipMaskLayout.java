/*
 * Overlay for a locked item with two ways out: the VIP button, and a watch-video button that shows
 * adSession. As the AdCallback, it reveals the video button once an ad has loaded for a
 * reward-enabled model. When a rewarded ad closes, it hides itself and reports model to listener
 * as changed.
 */
package com.pelrevio.cam.dr.editor.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelrevio.cam.dr.databinding.EditorDisplayVipMaskBinding;

import adcallback.AdCallback;
import app.ads2.AdSession;
import app.ui.ClickHandler;
import config.ConfigItem;

/**
 * Covers the picture while a locked VIP item is chosen: buy VIP, or watch a reward ad to unlock
 * the item for this session.
 */
public class EditorDisplayVipMaskLayout extends FrameLayout implements AdCallback {
    public ConfigItem model;
    public VipMaskListener listener;
    public final EditorDisplayVipMaskBinding binding;
    public AdSession adSession;
    public Activity activity;
    public final EditorDisplayVipMaskLayout controller = this;

    public interface VipMaskListener {
        void onItemSelected(ConfigItem item, boolean isChange);
    }

    public EditorDisplayVipMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        binding = EditorDisplayVipMaskBinding.inflate(LayoutInflater.from(context), this, true);
        binding.stVip.setOnClickListener(new ClickHandler(this, 3));
        binding.stWatchVideo.setOnClickListener(v -> {
            // Nothing happens until adSession is set.
            if (adSession != null) {
                adSession.show();
            }
        });
    }

    public ConfigItem getModel() {
        return model;
    }

    public void setMaskVisible(boolean visible) {
        // GONE, not INVISIBLE, so the hidden mask takes no layout space.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAdLoaded(boolean success, Object ad) {
        // The button is only ever shown here; this class never hides it again.
        if (success && model != null && model.rewardEnabled) {
            binding.stWatchVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdShown(boolean success) {
    }

    @Override
    public void onAdClosed(boolean rewarded) {
        // An unrewarded close, or one with no model, leaves the mask up.
        if (rewarded && model != null) {
            setVisibility(View.GONE);
            if (listener != null) {
                // isChange is true, and the mask is already hidden before the listener runs.
                listener.onItemSelected(model, true);
            }
        }
    }

    @Override
    public void onAdClicked() {
    }
}
