/*
 * Implements a retention overlay that the purchase activity can show once per instance, and only
 * while the shared ShowTaskConfig cancel quota allows it. show makes the layout visible, applies
 * the close-button alpha and optional delay from PurchaseConfig, and routes clicks on the inflated
 * next button to an EditorClickListener. Each visibility change starts or stops the next button's
 * animations. hide dismisses the overlay only once its close button is visible, then asks the
 * activity to exit if required.
 */
package com.pelrevio.cam.dr.purchase.retention;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.b;

import app.config.PurchaseConfig;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.WidgetMaskCoreBinding;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;

import app.dialog.EditorClickListener;

import app.diary.ui.ActionClickDispatcher;

import app.overlay.PurchaseOverlay;

import app.purchase.PurchaseSession;

import app.analytics.Analytics;

import app.session.AppSession;

import app.ads.ShowTaskConfig;

import app.core.AppContext;

/**
 * 遮罩留存页
 */
public class MaskCoreLayout extends FrameLayout implements PurchaseOverlay {

    public static final int INITIAL_STATE = 0;
    /**
     * Set on the first successful show and never cleared here, so once the overlay has been hidden
     * any later show on the same instance returns false.
     */
    public boolean shown;

    public WidgetMaskCoreBinding binding;

    public MaskCoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // binding stays null until this runs, and both setOnClickListener and show dereference it.
        binding = WidgetMaskCoreBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.nextButton.setTitle(R.string.purchase_retention_btn_1);
        binding.closeButton.setOnClickListener(new ActionClickDispatcher(this, 7));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // setVisibility can run before onFinishInflate has built binding; in that case only the
        // framework visibility change is applied.
        if (binding == null) {
            return;
        }
        if (visibility == VISIBLE) {
            binding.nextButton.startAnimations();
        } else {
            binding.nextButton.stopAnimations();
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Clicks go to the next button instead of this layout, so the listener set in show fires
        // only on that button.
        binding.nextButton.setOnClickListener(l);
    }

    @Override
    public final boolean show(PurchaseActivity activity, PurchaseConfig config) {
        // Being already visible counts as success. Otherwise the one-shot flag and the cancel
        // quota decide, and recordCancel uses up one quota entry before the overlay appears.
        if (getVisibility() == VISIBLE) {
            return true;
        }
        if (shown) {
            return false;
        }
        ShowTaskConfig showTask = AppSession.instance.settings.showTask;
        if (showTask.canShowCancel()) {
            shown = true;
            showTask.recordCancel();
            // Goes through the override above, which starts the next button's animations.
            setVisibility(VISIBLE);
            binding.closeButton.setAlpha(config.clsBtnAlpha);
            if (config.clsBtnDelay > 0) {
                // 隐藏一下关闭按钮
                binding.closeButton.setVisibility(GONE);
                // clsBtnDelay is in seconds. For example, clsBtnDelay 3 gives 3000 ms before the
                // posted runnable runs.
                AppContext.postDelayedOnMain(new b(this, 7), config.clsBtnDelay * 1000);
            }
            setOnClickListener(new EditorClickListener(activity, config, 3));
            Analytics.report(config.cancelId, PurchaseSession.Second);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hide(PurchaseActivity activity) {
        if (getVisibility() == VISIBLE) {
            // While the close-button delay is still running, the overlay stays up and false is
            // still returned.
            if (binding.closeButton.getVisibility() == VISIBLE) {
                setVisibility(GONE);
                activity.exitIfRequired();
            }
            return false;
        } else {
            // The overlay was not visible, so true is returned and nothing changes.
            return true;
        }
    }

    @Override
    public final boolean isShowing(PurchaseActivity activity) {
        return getVisibility() == VISIBLE;
    }
}
