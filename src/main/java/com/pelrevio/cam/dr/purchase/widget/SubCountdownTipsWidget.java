/*
 * Shows a confirmation tip with a four-second countdown on its confirm label. Each tick rewrites
 * the label with the seconds left. When the timer finishes, the widget presses confirm itself if
 * autoConfirm is set; otherwise it just drops the countdown from the label. Confirm asks the top
 * activity to purchase the product named by action, and any click then hides the widget and
 * cancels the timer.
 */
package com.pelrevio.cam.dr.purchase.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.databinding.WidgetSubCountdownTipsBinding;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import app.core.AppContext;

import app.widget.BaseWidget;

public class SubCountdownTipsWidget extends BaseWidget implements View.OnClickListener {

    public String action;
    public boolean autoConfirm;

    public CountDownTimer countdownTimer = new CountDownTimer(4000L, 1000L) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 3990 ms left shows as 3s.
            int second = (int) millisUntilFinished / 1000;
            ((WidgetSubCountdownTipsBinding) binding).confirmText.setText("同意并继续" + "( " + second + "s )");
        }

        @Override
        public void onFinish() {
            if (autoConfirm) {
                onClick(((WidgetSubCountdownTipsBinding) binding).confirmButton);
            } else {
                ((WidgetSubCountdownTipsBinding) binding).confirmText.setText("同意并继续");
            }
        }
    };


    public SubCountdownTipsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bindListeners(ViewBinding viewBinding) {
        WidgetSubCountdownTipsBinding binding = (WidgetSubCountdownTipsBinding) viewBinding;
        binding.closeButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view == ((WidgetSubCountdownTipsBinding) binding).confirmButton) {
            try {
                // Assumes the top activity is a PurchaseActivity. A failed cast or purchase call
                // is printed, and the widget still closes.
                PurchaseActivity activity = (PurchaseActivity) AppContext.getTopActivity();
                activity.purchaseProduct(action);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setVisibility(GONE);
        countdownTimer.cancel();
    }
}
