/*
 * Loads the start config from a remote file and applies its sections: privacy texts, service
 * settings, content switches, the first-swap retry flag, a purchase plan and the ad slot table. On
 * success, the main thread marks the config loaded and builds the splash ad session for the
 * first-start or the later slot. It starts that session when it can load, then runs the start
 * listener. On a parse error or a load failure only the listener runs, and the defaults are kept.
 * Every alias field points to this object, its one ShowTaskConfig or its one Source.
 */
package app.session;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import adslot.AdSlot;
import app.adconfig.AdConfigCache;
import app.ads.AdManager;
import app.ads.ShowTaskConfig;
import app.ads2.AdSession;
import app.config.ModelInfo;
import app.config.PrivacyAgreementInfo;
import app.config.PurchaseConfig;
import app.config.PurchasePageConfig;
import app.config.ServiceConfig;
import app.core.AppContext;
import app.storage.RemoteDataLoader;
import core.StartConfigListener;
import state.LaunchFlags;

/**
 * The start config (privacy texts, service settings, content switches, the paywall plan and the ad
 * slots), loaded once by the splash screen. The path fields are aliases of this one object, kept
 * for the many ways callers reach it.
 */
public final class AppSession extends RemoteDataLoader {
    /**
     * Single shared instance; its constructor wires the default ad cache and a placeholder splash
     * session before any load.
     */
    public static final AppSession instance = new AppSession();

    public final AppSession ads = this;
    public final AppSession configs = this;
    public final AppSession settings = this;
    public final AppSession state = this;
    public final AppSession modules = this;
    public final AppSession container = this;
    public final AppSession config = this;
    public final AppSession adConfig = this;

    public final ShowTaskConfig showTaskConfig = new ShowTaskConfig();
    public final ShowTaskConfig taskConfig = showTaskConfig;
    public final ShowTaskConfig showTask = showTaskConfig;
    public final ShowTaskConfig showConfig = showTaskConfig;

    public final Source store = new Source();
    public final Source user = store;
    public final Source remote = store;
    public final Source resConfig = store;
    public final Source configRepo = store;

    public AdConfigCache cache = new AdConfigCache();
    public final AdManager adManager = new AdManager();
    /** The open (splash) ad; an inert session until the config names its slot. */
    public AdSession splashAd;
    public ServiceConfig service = new ServiceConfig();
    public PrivacyAgreementInfo privacy = new PrivacyAgreementInfo();

    /** Run on the main thread once the config has loaded or failed; cleared by the splash. */
    public StartConfigListener startListener;
    public long startTime;

    public AppSession() {
        super("/data/config/v1/config.data", "config");
        // The manager reads slots from this same cache object, so onLoaded must repoint it after
        // replacing cache.
        adManager.slotConfig = cache;
        // Built with a null ad so that openAd is set before the config loads.
        splashAd = new AdSession(AdSlot.OPEN_NFSTART, null, null);
        adManager.openAd = splashAd;
    }

    @Override
    public final void onLoaded(byte[] data) {
        try {
            // The bytes are decoded as UTF-8 JSON; a malformed file throws and ends in
            // onLoadFailed.
            JSONObject root = new JSONObject(new String(data, StandardCharsets.UTF_8));
            JSONObject json = root.optJSONObject("privacy");
            // Each section is optional; an absent object keeps the previous or default value.
            if (json != null) {
                privacy = new PrivacyAgreementInfo(json);
            }
            json = root.optJSONObject("service");
            if (json != null) {
                service = new ServiceConfig(json);
            }
            json = root.optJSONObject("content");
            if (json != null) {
                // The switches are written into the existing AppContent, so the Source getters
                // keep returning the same object. A missing key reads as false.
                AppContent content = showTaskConfig.appContent;
                content.swapEnabled = json.optBoolean("swap_enabled");
                content.fullContent = json.optBoolean("full_content");
                content.timeMachineEnabled = json.optBoolean("time_machine_enabled");
                content.showGuide = json.optBoolean("show_guide");
                content.swapNativeEnabled = json.optBoolean("swap_native_enabled");
                content.enabled = json.optBoolean("user_enabled");
            }
            // Read on every load, so a missing key resets the flag to false.
            showTaskConfig.firstSwapRetryOpen = root.optBoolean("first_swap_retry_open");
            json = root.optJSONObject("plan");
            if (json != null) {
                JSONObject purchase = json.optJSONObject("purchase");
                JSONObject reconfirm = json.optJSONObject("reconfirm");
                // Missing purchase or reconfirm objects become empty JSON, so both page configs
                // are still built.
                showTaskConfig.activeSubConfig = new ModelInfo(json.optString("name"), json.optInt("kind"),
                        new PurchasePageConfig(purchase != null ? purchase : new JSONObject()),
                        new PurchaseConfig(reconfirm != null ? reconfirm : new JSONObject()));
            }
            // Replaced on every load, with a null argument when there is no "ads" object. The
            // manager is repointed because it still holds the old cache.
            cache = new AdConfigCache(root.optJSONObject("ads"));
            adManager.slotConfig = cache;
        } catch (Exception e) {
            e.printStackTrace();
            // Any error runs the failure path, so the listener still fires with the sections
            // applied before the error.
            onLoadFailed();
            return;
        }
        AppContext.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The flag and the splash session are both set on the main thread before the
                // listener runs, so the listener sees both.
                showTaskConfig.configLoaded = true;
                // A first launch uses its own open slot; firstStart true picks OPEN_START_FIRST,
                // and false picks OPEN_NFSTART.
                AdSlot slot = LaunchFlags.firstStart ? AdSlot.OPEN_START_FIRST : AdSlot.OPEN_NFSTART;
                splashAd = new AdSession(slot, adManager.getAd(slot), null);
                adManager.openAd = splashAd;
                if (splashAd.canLoad()) {
                    splashAd.start(false);
                }
                notifyStartListener();
            }
        });
    }

    @Override
    public final void onLoadFailed() {
        // The defaults stay; consent must still be asked.
        AppContext.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                notifyStartListener();
            }
        });
    }

    public final void notifyStartListener() {
        // Does nothing when no listener is set, for example after the splash has cleared it.
        if (startListener != null) {
            startListener.run();
        }
    }

    /** Content switches of the start config. */
    public static final class AppContent {
        public boolean swapEnabled;
        public boolean fullContent;
        public boolean timeMachineEnabled;
        public boolean showGuide;
        public boolean swapNativeEnabled;
        /** The user entry on the home title bar. */
        public boolean enabled;
    }

    /** The loaded config as its callers ask for it. */
    public final class Source {
        public final AppContent get() {
            return showTaskConfig.appContent;
        }

        public final AppContent getInfo() {
            return showTaskConfig.appContent;
        }

        public final AppContent getGuideConfig() {
            return showTaskConfig.appContent;
        }

        public final AppContent getHomeConfig() {
            return showTaskConfig.appContent;
        }

        public final AppContent current() {
            return showTaskConfig.appContent;
        }

        public final ServiceConfig load() {
            return service;
        }
    }
}
