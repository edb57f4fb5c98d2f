/*
 * Parses the remote home data into the lists the home screen shows and keeps them in a shared
 * singleton. onLoaded builds sections and a flat item list with dividers. From the same JSON it
 * takes banners, swap items, three featured items, the video swap list and GPU limits, then
 * inserts any native ads already loaded and posts a main-thread task. loadNativeAds starts ad
 * sessions whose callbacks later insert ads into these lists. A failed load or parse posts another
 * main-thread task only while no sections have been set.
 */
package app.home;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.config.AdItem;
import ad.config.BannerAdBuilder;
import ad.config.SwapAdBuilder;
import ad.config.VideoItem;
import adslot.AdSlot;
import app.ads2.AdGate;
import app.core.AppContext;
import app.storage.RemoteDataLoader;
import app.session.AppSession;
import config.ConfigItem;
import model.HomeDivider;
import model.HomeSection;
import parse.HomeDataParser;

public final class HomeDataLoader extends RemoteDataLoader {
    /**
     * Created eagerly; HomeNativeAdSlot reads the lists through this field.
     */
    public static HomeDataLoader instance = new HomeDataLoader();
    public ArrayList allItems;
    public ArrayList sections;     // 所有分区
    public ArrayList bannerList;   // banner
    public ArrayList<ConfigItem> videoSwapList;
    public ArrayList swapList;    // 换脸列表
    public ConfigItem cartoonItem;
    public ConfigItem oldItem;
    public ConfigItem hairItem;

    // list data with ad
    public HomeAdSlot adSlot = new HomeAdSlot();

    // GPU请求限制
    public int oldGpuLimit = 50;
    /**
     * Both limits stay 50 unless the server sends gpu_request_limit, and a key missing inside it
     * also falls back to 50.
     */
    public int videoFaceSwapGpuLimit = 50;

    public ArrayList<HomeLoadListener> listeners = new ArrayList();

    public final void addListener(HomeLoadListener listener) {
        // Adding the same listener twice leaves one entry.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public interface HomeLoadListener {
        void onVisibilityRefresh(boolean visible);
    }

    public HomeDataLoader() {
        super("/data/home/v1/home.data", "home");
    }

    @Override public final void onLoaded(byte[] bytes) {
        try {
            // The bytes are decoded with the platform default charset.
            JSONObject root = new JSONObject(new String(bytes));
            // 分区数据
            JSONArray datas = HomeDataParser.getDataArray(root);
            //List of all sections
            final ArrayList newSections = new ArrayList();
            //List of all list items
            final ArrayList newDatas = new ArrayList();
            // sectionIndex counts only kept sections, so skipped empty ones leave no gap in
            // section or divider numbering.
            for (int i = 0, sectionIndex = 0; i < datas.length(); ++i) {
                final JSONObject dataObj = datas.optJSONObject(i);
                final HomeSection section = new HomeSection(sectionIndex, dataObj);
                if (section.items == null || section.items.isEmpty()) continue;
                // Recorded before the divider is added, so for every section after the first it
                // points at its divider. Example: sections of 3 and 2 items give startIndex 0 and
                // 3, a divider at 3 and items at 4 and 5.
                section.startIndex = newDatas.size();
                // add divider except first section
                if (sectionIndex > 0) newDatas.add(new HomeDivider(sectionIndex));
                newSections.add(section);
                newDatas.addAll(section.items);
                sectionIndex ++;
            }
            // A response with no non-empty section keeps the previous sections and items, though
            // the banner and swap parsing below still reads the new, empty list.
            if (!newSections.isEmpty()) {
                this.sections = newSections;
                this.allItems = newDatas;
            }

            // 换脸或p图的一些配置
            JSONObject home = root.optJSONObject("home");
            this.bannerList = (ArrayList) BannerAdBuilder.parseBanners(home, newDatas);
            this.swapList = (ArrayList) SwapAdBuilder.parseItems(home, newDatas);
            // Looked up in allItems, which may still be the previous list if no section was kept.
            this.cartoonItem = findItem(home.optString("cartoon_id"));
            this.oldItem = findItem(home.optString("old_id"));
            this.hairItem = findItem(home.optString("hair_id"));

            // 视频换脸列表
            JSONArray videoSwapArray = root.optJSONArray("video_swap");
            ArrayList newVideos = null;
            if (videoSwapArray != null && videoSwapArray.length() != 0) {
                newVideos = new ArrayList();
                for (int i = 0; i < videoSwapArray.length(); i++) {
                    final JSONObject videoJson = videoSwapArray.optJSONObject(i);
                    newVideos.add(new VideoItem(videoJson));
                }
            }
            // Set to null when the array is missing or empty, replacing any previous list.
            this.videoSwapList = newVideos;

            // GPU请求限制
            JSONObject jsonObject = root.optJSONObject("gpu_request_limit");
            if (jsonObject != null) {
                this.oldGpuLimit = jsonObject.optInt("old", 50);
                this.videoFaceSwapGpuLimit = jsonObject.optInt("video_face_swap", 50);
            }
            // Ads that arrived before this parse are spliced into the newly built lists here.
            adSlot.insertHomeAds();
            adSlot.insertSwapAds();
            AppContext.runOnMainThread(new androidx.core.widget.d_2(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
            if (sections == null)
                AppContext.runOnMainThread(new androidx.core.widget.a_2(this, 5));
        }
    }

    /**
     * A session is created for a list only while that list's ads are absent. A null list session
     * returns early, so swap-list ads are not requested either. Swap ads also need
     * swapNativeEnabled in the remote home config.
     */
    public final void loadNativeAds() {
        AppContext.postOnBackground(new androidx.core.widget.a_2(this, 12));

        HomeNativeAdSlot slot = adSlot;
        // 列表原生广告
        if (slot.ads == null) {
            slot.adLoader = AdGate.INSTANCE.createAdSession(AdSlot.HOME_LIST_NATIVE, new HomeListAdCallback(slot));
            if (slot.adLoader == null) return;
            slot.adLoader.start(false);
        }
        // 换脸列表广告
        if (slot.swapAds == null) {
            if (AppSession.instance.settings.remote.getHomeConfig().swapNativeEnabled) {
                slot.swapAdLoader = AdGate.INSTANCE.createAdSession(AdSlot.HOME_SWAP_NATIVE, new SwapAdCallback(slot));
                if (slot.swapAdLoader == null) return;
                slot.swapAdLoader.start(false);
            }
        }
    }

    @Override public final void onLoadFailed() {
        if (sections == null)
            AppContext.runOnMainThread(new androidx.core.widget.a_2(this, 5));
    }

    public final ConfigItem findItem(String id) {
        return AdItem.findAdapter(allItems, id);
    }

    public final void resumeAds(boolean isBanner) {
        HomeNativeAdSlot slot = adSlot;
        // A true flag resumes every native ad in the slot's ads, and false resumes those in
        // swapAds; a slot with no ads yet is skipped.
        if (isBanner) {
            if (slot.ads != null) {
                for (GMNativeAd ad : slot.ads.nativeAds) {
                    ad.resume();
                }
            }
        } else if (slot.swapAds != null) {
            for (GMNativeAd ad : slot.swapAds.nativeAds) {
                ad.resume();
            }
        }
    }
}
