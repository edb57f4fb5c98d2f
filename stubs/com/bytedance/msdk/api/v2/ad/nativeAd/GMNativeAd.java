// Stand-in for the GroMore ad SDK (no registry serves it): one native ad. It carries a title, an image
// (a solid colour) and a description; render() builds its express view from them. The view reports
// show once on screen and click on a tap; its × opens a dislike dialog whose answers reach the
// dislike callback.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public class GMNativeAd {
    private static final String[] DISLIKE_REASONS = {"不感兴趣"};

    public final String title;
    public final String description;
    public final int imageColor;
    private final Context context;
    private final int imageWidthDp;
    private final int imageHeightDp;
    private GMNativeExpressAdListener listener;
    private Activity dislikeActivity;
    private GMDislikeCallback dislikeCallback;
    private View expressView;
    private boolean destroyed;

    public GMNativeAd(Context context, String title, String description, int imageColor,
                      int imageWidthDp, int imageHeightDp) {
        this.context = context;
        this.title = title;
        this.description = description;
        this.imageColor = imageColor;
        this.imageWidthDp = imageWidthDp;
        this.imageHeightDp = imageHeightDp;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        this.dislikeActivity = activity;
        this.dislikeCallback = callback;
    }

    /** Builds the express view and reports the result to the listener. */
    public void render() {
        if (destroyed) {
            if (listener != null) {
                listener.onRenderFail(null, "destroyed", 1);
            }
            return;
        }
        if (expressView == null) {
            expressView = buildView();
        }
        if (listener != null) {
            listener.onRenderSuccess(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The rendered view, or null before render(). */
    public View getExpressView() {
        return expressView;
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        if (expressView != null && expressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        expressView = null;
        listener = null;
        dislikeCallback = null;
        dislikeActivity = null;
    }

    private View buildView() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });

        FrameLayout image = new FrameLayout(context);
        image.setBackgroundColor(imageColor);
        int width = imageWidthDp > 0 ? (int) (imageWidthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int heightDp = imageHeightDp > 0 ? imageHeightDp : (imageWidthDp > 0 ? imageWidthDp / 2 : 90);
        root.addView(image, new LinearLayout.LayoutParams(width, (int) (heightDp * density)));

        TextView dislike = new TextView(context);
        dislike.setText("×");
        dislike.setTextColor(Color.WHITE);
        dislike.setBackgroundColor(0x99000000);
        dislike.setPadding(pad, 0, pad, 0);
        dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDislike();
            }
        });
        image.addView(dislike, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextColor(Color.BLACK);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleText);

        TextView descriptionText = new TextView(context);
        descriptionText.setText(description);
        descriptionText.setTextColor(Color.DKGRAY);
        root.addView(descriptionText);

        // Shown once it reaches the screen.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdShow();
                            }
                        }
                    });
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return root;
    }

    private void showDislike() {
        final GMDislikeCallback callback = dislikeCallback;
        if (callback == null || dislikeActivity == null) {
            return;
        }
        new AlertDialog.Builder(dislikeActivity)
                .setItems(DISLIKE_REASONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onSelected(which, DISLIKE_REASONS[which]);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onCancel();
                    }
                })
                .show();
        callback.onShow();
    }
}
