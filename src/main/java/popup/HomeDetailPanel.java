/*
 * Dialog offering the two ways to unlock a VIP item: a reward ad through an AdSession on the
 * REWARD_INNER slot, or a purchase. The constructor fetches the slot's AdSource, used for its
 * quota, and the session, which RewardCallback answers. Any close or error hides the host's
 * loading state. Only a rewarded close counts against the quota, calls onRewarded and dismisses
 * the panel. onRewarded and onPurchase are empty hooks, and releaseAd recycles the session.
 */
package popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrevio.cam.dr.databinding.DialogHomeRewardVipBinding;
import com.pelrevio.cam.dr.home.HomeDetailActivity;

import ad.AdLoadCallback;
import ads.AdSource;
import adslot.AdSlot;
import app.ads2.AdGate;
import app.ads2.AdSession;
import app.core.AppContext;
import app.diary.ui.NavClickDispatcher;
import app.diary.ui.ViewClickDispatcher;
import app.dialog.BaseBindingDialog;
import app.session.AppSession;
import app.ui.ClickHandler;

/**
 * Unlock panel of a VIP item: watch a reward ad (counted against the slot's daily quota) or go
 * VIP.
 */
public class HomeDetailPanel extends BaseBindingDialog<DialogHomeRewardVipBinding> {
    public AdSource slot;
    public AdSession adSession;

    public HomeDetailPanel(@NonNull Context context) {
        super(context);
        // May be null, in which case the quota update is skipped.
        slot = AppSession.instance.adManager.getAd(AdSlot.REWARD_INNER);
        adSession = AdGate.INSTANCE.createAdSession(AdSlot.REWARD_INNER, new RewardCallback());
    }

    @Override
    public void setupView(DialogHomeRewardVipBinding binding) {
        binding.ivClose.setOnClickListener(new NavClickDispatcher(this, 3));
        binding.stVip.setOnClickListener(v -> onPurchase());
        binding.stWatchVideo.setOnClickListener(new ClickHandler(this, 5));
        // No ad can be loaded now (no consent, SDK or slot): only the VIP way is offered.
        binding.stWatchVideo.setVisibility(adSession == null ? View.GONE : View.VISIBLE);
        binding.getRoot().setOnClickListener(new ViewClickDispatcher(this, 5));
    }

    /** The reward ad was watched to the end. */
    public void onRewarded() {
    }

    public void onPurchase() {
    }

    /** Releases the reward ad. */
    public void releaseAd() {
        if (adSession != null) {
            adSession.recycle();
        }
    }

    private static void dismissLoading() {
        // Finds the current HomeDetailActivity. Does nothing if there is none.
        HomeDetailActivity activity = AppContext.getActivity(HomeDetailActivity.class);
        if (activity != null) {
            activity.dismissLoading();
        }
    }

    private final class RewardCallback extends AdLoadCallback<Object> {
        RewardCallback() {
            super(null);
        }

        @Override
        public void onAdClosed(boolean rewarded) {
            super.onAdClosed(rewarded);
            dismissLoading();
            // A close without a reward only hides the loading state and leaves the panel open.
            if (rewarded) {
                if (slot != null && slot.quota != null) {
                    // The quota is counted before onRewarded, so an override already sees the
                    // updated count.
                    slot.quota.used++;
                }
                onRewarded();
                dismiss();
            }
        }

        @Override
        public void onAdError(boolean flag) {
            // After an error the loading state is hidden and the panel stays open.
            dismissLoading();
        }
    }
}
