package config;

import org.json.JSONObject;

import java.io.File;

import app.core.AppContext;
import app.user.PurchaseStatus;
import data.SelectionStore;

/**
 * One effect item of the home JSON. Runtime fields (downloading, progress) are set by the editor's
 * downloads; groupIndex by HomeSection.
 */
public class ConfigItem {
    public String id;
    public String name;
    public int groupIndex;
    /** Model type 1..5, named by android.support.v4.media.b.e. */
    public int type;
    public String url;
    public String previewUrl;
    public String productId;
    public String tag;
    public boolean vip;
    public boolean rewardEnabled;
    public boolean adUnlockable;
    public boolean downloading;
    public int progress;

    public ConfigItem(JSONObject json) {
        if (json == null) {
            // A null object yields defaults: empty strings, type 1 and false flags.
            json = new JSONObject();
        }
        id = json.optString("id");
        name = json.optString("name");
        type = json.optInt("type", 1);
        url = json.optString("url");
        previewUrl = json.optString("preview");
        vip = json.optBoolean("vip");
        rewardEnabled = json.optBoolean("reward");
        adUnlockable = json.optBoolean("ad_unlock");
        productId = json.optString("product_id");
        tag = json.optString("tag");
    }

    public boolean isVip() {
        // Premium users never see an item as VIP.
        return vip && !PurchaseStatus.INSTANCE.isPremium();
    }

    /** A VIP item the user has neither bought nor unlocked with an ad. */
    public boolean isLocked() {
        // Locked needs the vip flag, no premium, and no unlock by this id in SelectionStore.
        return isVip() && !PurchaseStatus.INSTANCE.isPremium() && !SelectionStore.INSTANCE.isUnlocked(this);
    }

    public boolean needsDownload() {
        // optString gives an empty string for a missing url, so an empty url means there is
        // nothing to fetch.
        return url != null && !url.isEmpty();
    }

    /** Where the downloaded asset is kept: filesDir/effects/<id>. */
    public String getFilePath() {
        // The path depends only on id, so items with the same id share one file.
        return new File(new File(AppContext.getContext().getFilesDir(), "effects"), id).getPath();
    }

    public String getPath() {
        return getFilePath();
    }

    public boolean isVideo() {
        // Always false for ConfigItem itself.
        return false;
    }
}
