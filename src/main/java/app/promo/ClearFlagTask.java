/*
 * Shared task that clears the ad manager's pending flag; HomeAdLoader posts it two seconds after
 * an ad closes.
 */
package app.promo;

import app.ads2.InnerAdManager;

public final class ClearFlagTask implements Runnable {

    public static final ClearFlagTask INSTANCE = new ClearFlagTask();

    @Override
    public void run() {
        InnerAdManager.INSTANCE.pending = false;
    }
}
