/*
 * Chooses which of two home ad loaders cycles. run creates the first loader, and the second if
 * enabled, each only when the ad manager has an ad for its slot, then starts the active one.
 * switchSlot starts the chosen loader and cancels the other. Loaders only start while started is
 * true.
 */
package app.promo;

import app.ads.AdManager;
import adslot.AdSlot;
import app.session.AppSession;

public final class HomeAdScheduler implements Runnable {

    public boolean secondEnabled;
    public HomeAdLoader firstAd;
    public HomeAdLoader secondAd;
    public boolean started;
    /**
     * A value of 0 selects firstAd and 1 selects secondAd; any other value starts neither.
     */
    public int activeSlot;

    public HomeAdScheduler(boolean enableSecond) {
        secondEnabled = enableSecond;
    }

    public void startActiveAd() {
        try {
            if (!started) return;
            if (activeSlot == 0 && firstAd != null) {
                firstAd.start();
            }
            if (activeSlot == 1 && secondAd != null) {
                secondAd.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        AdManager manager = AppSession.instance.modules.adManager;
        // Each loader is created lazily and retried on every run until the manager returns an ad
        // for its slot.
        if (firstAd == null) {
            AdSlot slot = AdSlot.HOME_FIRST_CP;
            if (manager.getAd(slot) != null) {
                firstAd = new HomeAdLoader(slot);
            }
        }
        if (secondAd == null && secondEnabled) {
            AdSlot slot = AdSlot.HOME_SECOND_CP;
            if (manager.getAd(slot) != null) {
                secondAd = new HomeAdLoader(slot);
            }
        }
        startActiveAd();
    }

    public void switchSlot(int slot) {
        // The slot is recorded even when not started, so a later startActiveAd uses it.
        activeSlot = slot;
        if (!started) {
            return;
        }
        // Cancelling the other loader removes its pending post, so only the chosen slot keeps
        // cycling.
        if (slot == 0) {
            if (firstAd != null) {
                firstAd.start();
            }
            if (secondAd != null) {
                secondAd.cancel();
            }
        } else if (slot == 1) {
            if (firstAd != null) {
                firstAd.cancel();
            }
            if (secondAd != null) {
                secondAd.start();
            }
        }
    }
}
