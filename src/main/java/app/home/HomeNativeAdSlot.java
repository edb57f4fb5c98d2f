/*
 * Holds the two native ad results and their sessions, and splices the ads into HomeDataLoader's
 * swap and video swap lists. Both insert methods do the same walk and return true whenever the ads
 * and the target list are both present, even when the list is too short to take an ad.
 */
package app.home;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.ArrayList;
import java.util.List;

import ad.AdLoadCallback;
import ad.config.NativeAdItem;
import ad.config.VideoSwapNativeAdItem;
import nativead.AdResult;
import app.ads2.AdSession;

public abstract class HomeNativeAdSlot extends AdLoadCallback {
    public AdResult ads;
    public AdResult swapAds;
    public AdSession adLoader;
    public AdSession swapAdLoader;

    public HomeNativeAdSlot() {
        super(null);
    }

    public final boolean insertHomeAds() {
        AdResult home = ads;
        if (home == null) return false;
        List items = HomeDataLoader.instance.swapList;
        if (items == null || items.isEmpty()) return false;

        List<GMNativeAd> list = home.nativeAds;
        int i = 0;
        int count = 0;
        // The bound is re-read on each pass, so it grows with every insertion, and i may equal
        // size, which appends the ad. Example: with enough ads, 10 items get ads at 3, 7 and 11; 3
        // items get one ad appended at 3.
        while (i < items.size() + 1) {
            // add nativeAd
            if (i % 4 == 3) {
                items.add(i, new NativeAdItem(list.get(count), adLoader));
                count++;
                if (count >= list.size()) break;
            }
            i++;
        }
        return true;
    }

    public final boolean insertSwapAds() {
        AdResult swap = swapAds;
        if (swap == null) return false;

        ArrayList items = HomeDataLoader.instance.videoSwapList;
        if (items == null || items.isEmpty()) return false;

        // add item
        List<GMNativeAd> list = swap.nativeAds;
        int i = 0;
        int count = 0;
        while (i < items.size() + 1) {
            // add nativeAd
            if (i % 4 == 3) {
                items.add(i, new VideoSwapNativeAdItem(list.get(count), swapAdLoader));
                count++;
                if (count >= list.size()) break;
            }
            i++;
        }
        return true;
    }
}
