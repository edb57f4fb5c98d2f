package app.ads;

import android.util.Pair;

import app.config.ModelInfo;
import app.session.AppSession;
import app.storage.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Paywall show rules of the loaded plan: how often the paywall and its retention panel may still
 * be shown, in total and today. The counters live in the "show_task" preferences.
 */
public final class ShowTaskConfig {
    public boolean configLoaded;
    /** The plan of the start config; null when the config named none. */
    public ModelInfo activeSubConfig;
    public boolean firstSwapRetryOpen;
    public final AppSession.AppContent appContent = new AppSession.AppContent();

    public final PrefsStore store = new PrefsStore("show_task");
    public int showTotalCount;
    public int currentDayShowCount;
    public int cancelTotalCount;
    public int currentDayCancelCount;
    public String day;

    public ShowTaskConfig() {
        showTotalCount = store.getInt("show_total_count", 0);
        currentDayShowCount = store.getInt("current_day_show_count", 0);
        cancelTotalCount = store.getInt("cancel_total_count", 0);
        currentDayCancelCount = store.getInt("current_day_cancel_count", 0);
        // An empty stored day never equals today, so the first run zeroes the daily counters.
        day = store.getString("show_day", "");
        checkDay();
    }

    /** Starts the daily counters again when the day has changed since they were stored. */
    public final void checkDay() {
        // Locale.US keeps the yyyyMMdd digits the same on every device, so the stored day compares
        // equal whatever the locale.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(day)) {
            day = today;
            currentDayShowCount = 0;
            currentDayCancelCount = 0;
            store.applyValues(new Pair<>("show_day", day),
                    new Pair<>("current_day_show_count", 0),
                    new Pair<>("current_day_cancel_count", 0));
        }
    }

    /**
     * second: the plan to show (null: none); first: whether the paywall may still be shown
     * automatically (total and daily counts below the plan's limits).
     */
    public final Pair<Boolean, ModelInfo> checkShow() {
        // The daily counts are reset first, so a check just after midnight uses today's numbers.
        checkDay();
        ModelInfo plan = activeSubConfig;
        // With totalCount 5 and showCount 2, having 4 shown in total and 2 today gives false. The
        // next day gives true once more, and after that never.
        boolean show = plan != null && plan.purchaseConfig != null
                && showTotalCount < plan.purchaseConfig.totalCount
                && currentDayShowCount < plan.purchaseConfig.showCount;
        return new Pair<>(show, plan);
    }

    public final AppSession.AppContent getAppContent() {
        return appContent;
    }

    /** Whether the retention panel may still be shown, against the plan's reconfirm limits. */
    public final boolean canShowCancel() {
        checkDay();
        ModelInfo plan = activeSubConfig;
        return plan != null && plan.reconfirmConfig != null
                && cancelTotalCount < plan.reconfirmConfig.totalCount
                && currentDayCancelCount < plan.reconfirmConfig.showCount;
    }

    /**
     * This counts a shown retention panel. The daily count restarts at the next day change.
     */
    public final void recordCancel() {
        cancelTotalCount++;
        currentDayCancelCount++;
        // The counts are written at once, so the limits hold across restarts.
        store.applyValues(new Pair<>("cancel_total_count", cancelTotalCount),
                new Pair<>("current_day_cancel_count", currentDayCancelCount));
    }
}
