/*
 * Feeds a home-data JSON payload to HomeDataLoader and checks the state it derives: the sections,
 * a flat item list with dividers, items looked up by id, the banner list and the GPU limits. A
 * second test sends a load to a path the server does not serve and polls until the listener
 * reports, then checks that later loads and failures leave the data alone. A third fills the
 * shared instance's swap list and checks where the ad slot inserts native-ad rows, then renders
 * one row through the list adapter.
 */
package app.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pelrevio.cam.dr.AppRun;
import com.pelrevio.cam.dr.R;

import ad.config.AdItem;
import ad.config.NativeAdItem;
import config.ConfigItem;
import config.ImageItem;
import model.HomeDivider;
import model.HomeSection;
import nativead.AdResult;
import ui.list.HomeListAdapter;

/** Parsing the home data, the failure path, and the list's ad rows. */
@RunWith(RobolectricTestRunner.class)
public class HomeDataLoaderTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /**
     * Three sections: two items, none, then one image item. The home block refers to one present
     * banner id and one unknown one, and its hair id matches nothing. The limit object holds only
     * "old". Flattened, the items are a1, a2, a divider and b1, which makes four.
     */
    private static final byte[] DATA = ("{'data':[{'items':[{'id':'a1'},{'id':'a2'}]},{'items':[]},"
            + "{'items':[{'id':'b1','format':'image'}]}],'home':{'banners':[{'id':'b1'},{'id':'gone'}],"
            + "'list':[{'id':'a2'}],'cartoon_id':'b1','old_id':'a1','hair_id':'none'},'gpu_request_limit':{'old':7}}")
            .getBytes(StandardCharsets.UTF_8);

    @Test
    public void sectionsDividersLookupsAndLimits() {
        HomeDataLoader loader = new HomeDataLoader();
        // onLoaded is called directly, so the parsing runs with no network.
        loader.onLoaded(DATA);
        // The empty section is skipped; one divider, numbered 1, where section 1 starts.
        assertEquals(2, loader.sections.size());
        List<ConfigItem> items = loader.allItems;
        assertEquals(4, items.size());
        // Positions: a1 at 0, a2 at 1, the divider at 2 and b1 at 3.
        assertTrue(items.get(2) instanceof HomeDivider && items.get(3) instanceof ImageItem);
        assertEquals(1, items.get(2).groupIndex);
        assertEquals(1, items.get(3).groupIndex);
        // A section's startIndex is the position of its divider in allItems.
        assertEquals(2, ((HomeSection) loader.sections.get(1)).startIndex);
        // Items found by id; unknown ids find nothing.
        assertSame(items.get(3), loader.cartoonItem);
        assertNull(loader.hairItem);
        // Of the banner ids b1 and gone, only b1 resolves, so the list holds one banner.
        assertEquals(1, loader.bannerList.size());
        // No video list; a limit missing from its object falls back to 50.
        assertNull(loader.videoSwapList);
        assertEquals(7, loader.oldGpuLimit);
        assertEquals(50, loader.videoFaceSwapGpuLimit);
        // Data whose sections are all empty keeps the sections shown.
        List before = loader.sections;
        loader.onLoaded("{'data':[{'items':[]}],'home':{}}".getBytes(StandardCharsets.UTF_8));
        // assertSame checks identity: the old list object is kept, not a rebuilt one.
        assertSame(before, loader.sections);
    }

    @Test
    public void failureReportsOnlyWhileNothingIsLoaded() throws Exception {
        HomeDataLoader loader = new HomeDataLoader();
        List<Boolean> reports = new ArrayList<>();
        loader.addListener(reports::add);
        // A path the server does not serve, so the load takes the failure path.
        loader.url = AppRun.server.url + "/gallery-api/data/home/v1/none.data";
        loader.load();
        // Allows up to 200 turns of 20 ms of real time for the background request, and idles the
        // main looper each turn so the posted report can run.
        for (int i = 0; i < 200 && reports.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(false), reports);
        loader.onLoaded(DATA);
        // Once loaded, later failures keep the data and report nothing.
        loader.onLoaded("not json".getBytes(StandardCharsets.UTF_8));
        loader.onLoadFailed();
        shadowOf(Looper.getMainLooper()).idle();
        // The true comes from the successful onLoaded(DATA) above, and shows only after the looper
        // is idled. The bad JSON and the failure add nothing.
        assertEquals(Arrays.asList(false, true), reports);
        assertEquals(2, loader.sections.size());
    }

    @Test
    public void anAdRowAfterEveryThreeItems() {
        // Uses the shared instance, because its adSlot and the adapter work on that one.
        HomeDataLoader.instance.onLoaded(DATA);
        List list = HomeDataLoader.instance.swapList;
        list.clear();
        for (int i = 0; i < 7; i++) {
            list.add(new AdItem());
        }
        AdResult ads = new AdResult(null, "slot");
        ads.nativeAds = Arrays.asList(ad(), ad());
        HomeDataLoader.instance.adSlot.ads = ads;
        assertTrue(HomeDataLoader.instance.adSlot.insertHomeAds());
        // Worked: 7 items plus 2 ads make 9 rows. The ads go after the 3rd and 6th items
        // (positions 3 and 7), and the 7th item stays last at 8.
        assertEquals(9, list.size());
        for (int i = 0; i < list.size(); i++) {
            assertEquals("row " + i, i == 3 || i == 7, list.get(i) instanceof NativeAdItem);
        }
        // The row renders its ad.
        HomeListAdapter adapter = new HomeListAdapter();
        // The view type of position 3 selects the ad row's layout.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(3));
        adapter.onBindViewHolder(row, 3);
        // Runs pending main-thread work before the ad container is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) row.itemView.findViewById(R.id.ad_container)).getChildCount());
    }

    private static GMNativeAd ad() {
        return new GMNativeAd(RuntimeEnvironment.getApplication(), "ad", "", 0, 10, 10);
    }
}
