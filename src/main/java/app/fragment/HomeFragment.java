/*
 * Runs the home tab: setupView wires the title bar buttons and the list adapter, then registers
 * the fragment with the shared HomeDataLoader. Once registered, onVisibilityRefresh copies the
 * loader's swapList into the list adapter whenever the tab becomes visible. onResume stamps the
 * current date, starts the banner and either opens a new native-ad session or resumes the ad
 * already held; onPause stops the banner. onDestroy releases the native ad and unregisters from
 * the loader, pairing the registration made in setupView. Every lifecycle method casts the
 * inherited binding field to FragmentHomeBinding.
 */
package app.fragment;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import adslot.AdSlot;
import app.ads2.AdGate;
import app.analytics.AnalyticsEvent;
import ui.slider.HomeBannerAdListener;
import app.dialog.BaseBindingFragment;
import app.diary.ui.ActionClickDispatcher;
import app.diary.ui.NavClickDispatcher;
import app.home.HomeDataLoader;
import app.session.AppSession;

import com.pelrevio.cam.dr.databinding.FragmentHomeBinding;
import com.pelrevio.cam.dr.home.widget.HomeBannerNativeWidget;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.text.SimpleDateFormat;
import java.util.Date;

import ui.list.HomeListAdapter;

public class HomeFragment extends BaseBindingFragment implements HomeDataLoader.HomeLoadListener {

    public static final int INDEX = 0;

    @Override
    public final void setupView(ViewBinding viewBinding) {
        FragmentHomeBinding homeBinding = (FragmentHomeBinding) viewBinding;

        {
            // Event code 6 is sent each time setupView runs, so recreating the view sends it
            // again.
            new AnalyticsEvent(6).send();
            homeBinding.titleBar.actionButton.setOnClickListener(new ActionClickDispatcher(this, 6));
            homeBinding.titleBar.navButton.setOnClickListener(new NavClickDispatcher(this, 4));
            // The nav button is shown only when the session user's info is enabled; GONE also
            // removes it from the layout, so it takes no space.
            homeBinding.titleBar.navButton.setVisibility(AppSession.instance.config.user.getInfo().enabled ? View.VISIBLE : View.GONE);
        }

        homeBinding.homeList.setAdapter(new HomeListAdapter());
        // The loader keeps this listener until onDestroy removes it; skipping that removal would
        // leave the loader calling a destroyed fragment.
        HomeDataLoader.instance.addListener(this);
    }

    @Override
    public final void onDestroy() {
        // The native ad lives on the widget, not on the fragment. After destroying it, the field
        // is nulled so that any later nativeAd == null check starts a fresh session instead of
        // resuming a destroyed ad.
        GMNativeAd nativeAd = ((FragmentHomeBinding) binding).nativeBanner.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        ((FragmentHomeBinding) binding).nativeBanner.nativeAd = null;

        super.onDestroy();
        // Undoes the addListener call made in setupView.
        HomeDataLoader.instance.listeners.remove(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((FragmentHomeBinding) binding).titleBar.dateText.setText(new SimpleDateFormat("dd/MM/yyyy E").format(new Date()));
        ((FragmentHomeBinding) binding).banner.start();
        {
            // With no ad held yet, a session is requested for HOME_BANNER_NATIVE. createAdSession
            // may return null, in which case nothing loads and the next onResume tries again.
            // Otherwise the ad already bound to the widget is resumed.
            HomeBannerNativeWidget nativeWidget = ((FragmentHomeBinding) binding).nativeBanner;
            if (nativeWidget.nativeAd == null) {
                nativeWidget.adSession = AdGate.INSTANCE.createAdSession(AdSlot.HOME_BANNER_NATIVE, new HomeBannerAdListener(nativeWidget));
                if(nativeWidget.adSession != null) {
                    nativeWidget.adSession.start(false);
                }
            }else {
                nativeWidget.nativeAd.resume();
            }
        }
        // Passes true here, whereas the video tab passes false.
        HomeDataLoader.instance.resumeAds(true);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Only delegates to the base class; the list refresh happens in onVisibilityRefresh
        // instead.
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((FragmentHomeBinding) binding).banner.stop();
    }


    @Override
    public final void onVisibilityRefresh(boolean visible) {
        // binding is null before the view is created, and hiding the tab triggers no refresh.
        if (binding != null && visible) {
            ((FragmentHomeBinding) binding).banner.getAdapter().notifyDataSetChanged();
            HomeListAdapter adapter = (HomeListAdapter) ((FragmentHomeBinding) binding).homeList.getAdapter();
            // The adapter is handed the loader's own list reference rather than a copy, so later
            // changes to that list show on the next notify.
            adapter.items = HomeDataLoader.instance.swapList;
            adapter.notifyDataSetChanged();
        }
    }
}
