// Stand-in for the GroMore ad SDK (no registry serves it): what its banner, interstitial, reward and
// splash ads share. A load fills with a plain placeholder ad (a word on a solid background) unless a
// test set noFill; the placeholder reports show, click and close as a user's taps would.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdListener;
import com.bytedance.msdk.api.v2.GMAdLoadCallback;

public abstract class GMBaseAd {
    /** A test sets this to make every load, native ones too, fail with no fill. */
    public static volatile boolean noFill;

    public static final String TITLE = "广告";

    protected final Activity activity;
    protected final String adUnitId;
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected GMAdListener listener;
    /** The placeholder while it is on screen. */
    protected View shownView;
    private boolean loaded;
    private boolean destroyed;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Answers on the main thread: loaded, or no fill when a test asked for it. */
    protected final void load(final GMAdLoadCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = !noFill;
                if (callback == null) {
                    return;
                }
                if (loaded) {
                    callback.onAdLoaded();
                } else {
                    callback.onAdLoadFail(new AdError(AdError.NO_FILL, "no fill"));
                }
            }
        });
    }

    public boolean isReady() {
        return loaded && !destroyed;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        removeShownView();
        listener = null;
    }

    /** Puts the placeholder, sized to fill, into container; a full-screen ad shows once. */
    protected final void showIn(ViewGroup container, String title, String button) {
        if (!isReady() || container == null) {
            return;
        }
        loaded = false;
        shownView = placeholder(container.getContext(), title, button);
        container.addView(shownView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The placeholder ad: a tap on it is a click, a tap on its button (if any) calls onButton(). */
    protected final View placeholder(Context context, String title, String button) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFF455A64);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        text.setPadding(pad, pad, pad, pad);
        root.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (button != null) {
            TextView close = new TextView(context);
            close.setText(button);
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(0x99000000);
            close.setPadding(pad / 2, pad / 4, pad / 2, pad / 4);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton();
                }
            });
            root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        // Shown once it reaches the screen; reported after the call that put it there returns.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) {
                    return;
                }
                shown = true;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return root;
    }

    /** The placeholder's button: closes the ad. */
    protected void onButton() {
        close();
    }

    protected final void close() {
        if (shownView == null) {
            return;
        }
        removeShownView();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    private void removeShownView() {
        if (shownView != null && shownView.getParent() instanceof ViewGroup) {
            ((ViewGroup) shownView.getParent()).removeView(shownView);
        }
        shownView = null;
    }
}
