/*
 * Runs the paywall screen. start() passes the entry point's key as the "from" extra, and
 * setupBinding maps it back to a PurchaseSession. It then asks the show-task config whether a plan
 * should be shown. With no plan the screen closes, opening home first if it was reached from app
 * start. Otherwise it records the A/B tag once, counts retention shows, picks the preview videos
 * and panel, installs SubscriptionFragment and logs the show. Purchases go through
 * purchaseProduct, either directly or after the countdown tips. Back presses and exits return to
 * HomeActivity for start sessions and use the default back behaviour for the others.
 */
package com.pelrevio.cam.dr.purchase;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.track.TrackHelper;
import androidx.lifecycle.track.data.info.EventSubType;
import androidx.viewbinding.ViewBinding;

import app.adconfig.AdConfigCache;
import app.ads.ShowTaskConfig;
import app.config.ModelInfo;
import app.config.PurchasePageConfig;
import app.config.PurchaseButton;
import app.dialog.BaseBindingActivity;
import app.dialog.PermissionResultHandler;
import app.diary.ui.ViewClickDispatcher;
import app.analytics.AnalyticsEvent;
import app.pay.PayHost;
import app.purchase.PreviewVideo;
import app.purchase.PurchaseSession;
import app.purchase.ui.SubscriptionFragment;
import app.overlay.PurchaseOverlay;
import app.session.AppSession;
import app.storage.PrefsStore;
import app.analytics.Analytics;
import app.user.PurchaseStatus;
import analytics.EventTracker;

import billing.BillingManager;
import billing.PurchaseListeners;
import billing.PurchaseResultHandler;
import billing.fetch.ProductFetchListener;
import product.ProductDetails;

import billing2.CreateOrderRequest;
import billing2.ProductCatalog;

import adslot.AdSlot;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.ActivityPurchaseBinding;
import com.pelrevio.cam.dr.databinding.WidgetSubCountdownTipsBinding;
import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.purchase.widget.SubCountdownTipsWidget;
import com.pelrevio.cam.dr.purchase.widget.VideoPlayView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscription/paywall activity.
 */
public class PurchaseActivity extends BaseBindingActivity {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Retention overlay view, later cast to PurchaseOverlay. It is set only when
     * subscriptionInfo.first is true. Null means back presses and purchases ignore any overlay.
     */
    public FrameLayout currentPanel;
    /**
     * first marks a counted retention show, and second is the plan to display. A null second means
     * nothing should be shown.
     */
    public Pair<Boolean, ModelInfo> subscriptionInfo;
    public PurchaseSession fromSource;

    public static void start(Activity activity, PurchaseSession source) {
        activity.startActivity(new Intent(activity, PurchaseActivity.class).putExtra("from", source.key));
    }

    @Override
    public final void setupBinding(ViewBinding b) {
        ActivityPurchaseBinding binding = (ActivityPurchaseBinding) b;
        PurchaseSession def = PurchaseSession.NoFirstStart;
        PurchaseSession fallbackSession = PurchaseSession.FirstStart;
        String from = getIntent().getStringExtra("from");

        // A missing or unknown "from" extra falls back to FirstStart.
        PurchaseSession source = fallbackSession;
        for (PurchaseSession session : PurchaseSession.values()) {
            if (session.key.equals(from)) {
                source = session;
                break;
            }
        }
        fromSource = source;

        ShowTaskConfig taskConfig = AppSession.instance.configs.showTaskConfig;
        subscriptionInfo = taskConfig.checkShow();
        // With no plan to show, start sessions open HomeActivity before finishing. Any other
        // source simply finishes back to the screen underneath.
        if (subscriptionInfo.second == null) {
            PurchaseSession s = fromSource;
            Objects.requireNonNull(s);
            if (s == def || s == fallbackSession) {
                startActivity(new Intent(this, HomeActivity.class));
            }
            finish();
            return;
        }

        ModelInfo mt = subscriptionInfo.second;
        String planName = mt.name;
        EventTracker tracker = EventTracker.getInstance();
        // The A/B tag is built only while empty. It is then saved to the "track_info" prefs and
        // sent to TrackHelper, so later paywall openings keep the first value.
        if (TextUtils.isEmpty((String) tracker.abTestGroup)) {
            StringBuilder info = buildAbTestInfo(planName);
            tracker.abTestGroup = info.toString();
            PrefsStore cacheHelper = new PrefsStore("track_info");
            cacheHelper.commitValue("a_b_te_st", (String) tracker.abTestGroup);
            TrackHelper.getInstance().updateAbTest((String) tracker.abTestGroup);
        }

        // Both show counters are incremented in memory and then written together, keeping the
        // stored values in step with the fields.
        if (subscriptionInfo.first) {
            taskConfig.showTotalCount++;
            taskConfig.currentDayShowCount++;
            taskConfig.store.applyValues(new Pair<>("show_total_count", taskConfig.showTotalCount), new Pair<>("current_day_show_count", taskConfig.currentDayShowCount));
            // Plans whose name contains "cancel_b" use the retention page as their overlay. All
            // other plans use the mask layout.
            currentPanel = subscriptionInfo.second.name.contains("cancel_b") ? binding.retentionPage : binding.maskLayout;
        }

        Objects.toString(fromSource);
        PurchaseSession f = fromSource;
        boolean openStart = taskConfig.getAppContent().fullContent;
        Objects.requireNonNull(f);
        // Because && binds tighter than ||, this is true unless three things all hold: the source
        // is FirstStart, NoFirstStart or FACE_SWAP, the plan name contains pln_3 or pln_4, and
        // full content is on. For example, FirstStart with plan "pln_3" and full content takes the
        // else branch and its single default video.
        if ((f != def && f != fallbackSession) && f != PurchaseSession.FACE_SWAP
                || !planName.contains("pln_3") && !planName.contains("pln_4") || !taskConfig.getAppContent().fullContent) {
            VideoPlayView videoView = binding.previewVideo;
            PermissionResultHandler listener = new PermissionResultHandler(binding);
            Objects.requireNonNull(videoView);
            // Preview order depends on the A/B test group
            ArrayList videos = new ArrayList<>();
            PreviewVideo last;
            // Each A/B group puts its own video first. Fashion gives IN_FASHION, FLEETING_TIME,
            // HAIR; hair gives HAIR, IN_FASHION, FLEETING_TIME; any other group gives
            // FLEETING_TIME, HAIR, IN_FASHION.
            if (EventTracker.getInstance().isFashion()) {
                videos.add(PreviewVideo.IN_FASHION);
                videos.add(PreviewVideo.FLEETING_TIME);
                last = PreviewVideo.HAIR;
            } else if (EventTracker.getInstance().isHair()) {
                videos.add(PreviewVideo.HAIR);
                videos.add(PreviewVideo.IN_FASHION);
                last = PreviewVideo.FLEETING_TIME;
            } else {
                videos.add(PreviewVideo.FLEETING_TIME);
                videos.add(PreviewVideo.HAIR);
                last = PreviewVideo.IN_FASHION;
            }
            videos.add(last);
            // Without full content FLEETING_TIME is dropped, so two videos play instead of three.
            if (!AppSession.instance.configs.showTaskConfig.getAppContent().fullContent) {
                videos.remove(PreviewVideo.FLEETING_TIME);
            }
            videoView.videos = videos;
            // The callback and the list are assigned before playNext so that the first video
            // starts with both in place.
            videoView.prepareCallback = listener;
            videoView.playNext();
        } else {
            // The overlay is swapped only for a retention show, where one was already chosen.
            // Otherwise it stays null.
            if (currentPanel != null) {
                currentPanel = binding.retentionSwapPage;
            }
            VideoPlayView videoView = binding.previewVideo;
            Objects.requireNonNull(videoView);
            (videoView.videos = new ArrayList<>()).add(PreviewVideo.defaultVideo());
            videoView.playNext();
        }

        binding.closeImage.setOnClickListener(new ViewClickDispatcher(this, 6));
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        SubscriptionFragment fragment = new SubscriptionFragment();
        // The fragment receives its plan config and source before the transaction commits, so they
        // are set when it is created.
        PurchasePageConfig config = subscriptionInfo.second.purchaseConfig;
        PurchaseSession d = fromSource;
        fragment.purchaseConfig = config;
        fragment.fromSource = d;
        tx.replace(R.id.main_fragment_container, fragment).commit();

        // Show event: "from" holds the source's event name and "type" whether this was a retention
        // show. The same JSON goes to both trackers.
        PurchaseSession session = fromSource;
        boolean retention = subscriptionInfo.first;
        try {
            JSONObject result = new JSONObject();
            result.put("from", session.eventName());
            result.put("type", retention);
            TrackHelper.getInstance().event("cal_sub_show", result);
            EventTracker.trackEventWithValue("sub_show", result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows loading, logs the click, then starts the billing flow. The callback defined here
     * overrides only onFailure, which hides the loading, shows a toast and reports the failure.
     */
    public final void purchaseProduct(String productId) {
        PurchaseSession session;
        showLoading();
        // While the overlay is showing, the purchase is attributed to Second instead of the
        // original source. captured keeps that choice for the failure report.
        if (currentPanel != null && ((PurchaseOverlay) currentPanel).isShowing(this)) {
            session = PurchaseSession.Second;
        } else {
            session = fromSource;
        }

        Analytics.buildEvent(EventSubType.CLICK, productId, session, null).upload();
        EventTracker.trackEventWithValue("subscribe_click", productId + ", " + session);

        PurchaseSession captured = session;
        PurchaseStatus manager = PurchaseStatus.INSTANCE;
        PurchaseListeners.PurchaseCallback callback = new PurchaseListeners.PurchaseCallback() {
            public final void onFailure() {
                PurchaseActivity.this.dismissLoading();
                Toast.makeText(PurchaseActivity.this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();

                AnalyticsEvent event = new AnalyticsEvent(8);
                event.setFrom(captured.eventName());
                // Type "2" marks a retention show and "1" a normal one. Result "1" is used here on
                // failure.
                event.setType(subscriptionInfo.first ? "2" : "1");
                event.setResult("1");
                event.report();
            }
        };
        BillingManager billingManager = manager.config;
        Objects.requireNonNull(billingManager);
        PayHost purchaseResultHandler = new PurchaseResultHandler(billingManager, callback);
        ProductDetails productDetail = billingManager.findProduct(productId);

        // The activity is attached to the handler before either path below can create an order.
        purchaseResultHandler.activity = this;
        CreateOrderRequest createOrderRequest = purchaseResultHandler.helper;
        // When the product is not cached yet, the catalog is fetched first and
        // ProductFetchListener is given the product id for order creation. Otherwise the order is
        // created at once.
        if (productDetail == null) {
            // Product not cached yet: fetch the catalog, then create the order
            Objects.requireNonNull(createOrderRequest);
            ProductCatalog catalog = new ProductCatalog();
            catalog.listener = new ProductFetchListener(createOrderRequest, productId);
            catalog.fetchProducts();
        } else {
            createOrderRequest.createOrder(productDetail);
        }
    }

    // Plan name followed by the open-ad slot values, used as the A/B test tag
    private StringBuilder buildAbTestInfo(String planName) {
        StringBuilder builder = android.support.v4.media.a_2.j(planName);
        AdConfigCache cache = AppSession.instance.configs.adConfig.cache;
        if (cache == null || cache.slots == null) {
            builder.append("&").append("null").append("&").append("null");
            return builder;
        }

        builder.append("&").append(cache.slots.get(AdSlot.OPEN_START_FIRST) == null ? "null" : cache.slots.get(AdSlot.OPEN_START_FIRST).name);
        builder.append("&").append(cache.slots.get(AdSlot.OPEN_NFSTART) == null ? "null" : cache.slots.get(AdSlot.OPEN_NFSTART).name);
        return builder;
    }


    /**
     * Premium users always exit. For everyone else the back press is ignored while the close
     * button isn't visible (0 is View.VISIBLE). It is also ignored when an overlay exists and hide
     * returns false.
     */
    @Override
    public final void onBackPressed() {
        if (!PurchaseStatus.INSTANCE.isPremium()) {
            ActivityPurchaseBinding binding = (ActivityPurchaseBinding) this.binding;
            if (binding.closeImage.getVisibility() != 0) return;
            if (currentPanel != null && !((PurchaseOverlay) currentPanel).hide(this)) return;
        }
        exitToHome();
    }

    /**
     * Start sessions open HomeActivity and finish. Every other source uses the default back
     * behaviour.
     */
    public final void exitToHome() {
        PurchaseSession session = fromSource;
        if (session != PurchaseSession.NoFirstStart && session != PurchaseSession.FirstStart) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    /**
     * Exits only when the plan's reconfirm config asks for it on closing retention. Any exception,
     * such as a null plan or config, is printed and the screen stays open.
     */
    public final void exitIfRequired() {
        try {
            if (subscriptionInfo.second.reconfirmConfig.closeRetentionEnter) {
                this.exitToHome();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null reconfirm info buys right away. Otherwise the countdown tips widget gets the product
     * id and the auto-jump flag, its timer starts, and it is shown with the three configured
     * texts.
     */
    public final void showCountdownOrPurchase(String productId, PurchaseButton.ReconfirmInfo info) {

        if (null == info) {
            purchaseProduct(productId);
        } else {
            ActivityPurchaseBinding activityBinding = (ActivityPurchaseBinding) binding;
            SubCountdownTipsWidget tipsWidget = activityBinding.countdownTips;
            PurchaseButton.ReconfirmInfo confirmConfig = info;
            Objects.requireNonNull(tipsWidget);
            tipsWidget.autoConfirm = confirmConfig.autoJump;
            tipsWidget.action = productId;
            tipsWidget.countdownTimer.start();
            tipsWidget.setVisibility(View.VISIBLE);
            WidgetSubCountdownTipsBinding viewB = (WidgetSubCountdownTipsBinding) tipsWidget.binding;
            viewB.topText.setText(confirmConfig.top);
            viewB.middleText.setText(confirmConfig.middle);
            viewB.bottomText.setText(confirmConfig.bottom);
        }
    }

}
