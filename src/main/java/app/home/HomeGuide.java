/*
 * Shows the home guide dialog at most once, after ready is set and an ad callback calls
 * dismissGuide. showIfReady sets shown on its first pass, even when the swap flag or remote config
 * hides the dialog, so later calls do nothing. dismissGuide clears dismissed, retries showIfReady,
 * hides the ad container and detaches the open-ad listener.
 */
package app.home;

import android.view.View;

import com.pelrevio.cam.dr.databinding.ActivityHomeBinding;
import com.pelrevio.cam.dr.home.HomeActivity;

import analytics.EventTracker;
import app.ads.AdManager;
import app.session.AppSession;
import popup.HomeGuideDialog;

public final class HomeGuide {
    public HomeActivity activity;
    public HomeGuideDialog dialog;
    public boolean ready;
    public boolean shown;
    public boolean dismissed;

    public final void dismissGuide(AdManager adManager) {
        if (activity.binding != null) {
            dismissed = false;
            showIfReady();
            ((ActivityHomeBinding)activity.binding).adContainer.setVisibility(View.GONE);
            adManager.openAd.listener = null;
        }
    }

    public final void showIfReady() {
        if (!shown && ready && !dismissed) {
            shown = true;
            if (!EventTracker.getInstance().isSwapEnabled() && AppSession.instance.settings.remote.getGuideConfig().showGuide) {
                dialog = new HomeGuideDialog(activity);
                dialog.show();
            }
        }
    }

    public HomeGuide(HomeActivity activity) {
        this.activity = activity;
    }
}
