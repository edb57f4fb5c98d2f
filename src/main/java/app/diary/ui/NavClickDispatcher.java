/*
 * Routes a click to one of ten actions chosen by the integer type and casts the stored target to
 * the class that branch expects. As in ActionClickDispatcher and ViewClickDispatcher, the type
 * code and target class must be paired at construction. A mismatch only shows up as a
 * ClassCastException at click time. The branches cover back navigation, dismissing a panel or
 * dialog, switching the home pager, opening the purchase screen, sharing, and queuing a video
 * save.
 */
package app.diary.ui;

import android.view.View;

import app.ads2.SplashCallback;
import app.analytics.AnalyticsEvent;
import app.core.AppContext;
import app.dialog.ExitConfirmDialog;
import app.fragment.HomeFragment;
import app.gpu.CallbackTask;
import popup.HomeDetailPanel;
import media.save.MediaSaver;
import app.purchase.PurchaseSession;

import com.pelrevio.cam.dr.book.DiaryBookEditorActivity;
import com.pelrevio.cam.dr.databinding.ActivityHomeBinding;
import com.pelrevio.cam.dr.home.HomeDetailActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.retention.SubRetentionSwapPage;
import com.pelrevio.cam.dr.settings.FeedbackActivity;
import com.pelrevio.cam.dr.settings.WebActivity;
import com.pelrevio.cam.dr.swap.VideoFaceSwapResultActivity;

import java.util.Objects;

public final class NavClickDispatcher implements View.OnClickListener {

    /**
     * Values 0 to 8 have their own branch. Every other value runs the default video-save branch,
     * which then needs a VideoFaceSwapResultActivity target.
     */
    public final int type;
    public final Object target;

    /**
     * Stores both values without checks; a wrong target class is only found when onClick casts it.
     */
    public NavClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                DiaryBookEditorActivity activity = (DiaryBookEditorActivity) target;
                Objects.requireNonNull(activity);
                // Event 15 with "3" is reported before the share animation starts. The
                // SplashCallback passed in is bound to the same activity with code 2.
                AnalyticsEvent shareEvent = new AnalyticsEvent(15);
                shareEvent.setParam("3");
                shareEvent.report();
                activity.startShareAnimation(new SplashCallback(activity, 2));
                break;
            case 1:
                ActivityHomeBinding homeBinding = (ActivityHomeBinding) target;
                // Shows page 1 of the home pager; ActionClickDispatcher type 5 returns it to page
                // 0.
                homeBinding.viewPager.setCurrentItem(1);
                break;
            case 2:
                HomeDetailActivity detailActivity = (HomeDetailActivity) target;
                detailActivity.onBackPressed();
                break;
            case 3:
                HomeDetailPanel detailPanel = (HomeDetailPanel) target;
                detailPanel.dismiss();
                break;
            case 4:
                HomeFragment homeFragment = (HomeFragment) target;
                Objects.requireNonNull(homeFragment);
                // Event 7 with "sub" is reported before the purchase screen opens in the Inner
                // session, matching the "settings" report in ActionClickDispatcher type 6.
                AnalyticsEvent subEvent = new AnalyticsEvent(7);
                subEvent.setParam("sub");
                subEvent.report();
                PurchaseActivity.start(homeFragment.getActivity(), PurchaseSession.Inner);
                break;
            case 5:
                SubRetentionSwapPage swapPage = (SubRetentionSwapPage) target;
                Objects.requireNonNull(swapPage);
                // Passes the PurchaseActivity instance that AppContext returns to hide.
                swapPage.hide(AppContext.getActivity(PurchaseActivity.class));
                break;
            case 6:
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                feedbackActivity.onBackPressed();
                break;
            case 7:
                WebActivity webActivity = (WebActivity) target;
                webActivity.onBackPressed();
                break;
            case 8:
                ExitConfirmDialog exitDialog = (ExitConfirmDialog) target;
                exitDialog.dismiss();
                break;
            default:
                VideoFaceSwapResultActivity swapActivity = (VideoFaceSwapResultActivity) target;
                // Loading shows before the save is queued.
                swapActivity.showLoading();
                MediaSaver saver = swapActivity.presenter;
                // The chained assignment copies the activity's video path onto the saver and keeps
                // it in a local variable. As a result, the saver's field and the posted task hold
                // the same path.
                String videoPath = saver.videoPath = swapActivity.videoPath;
                // The save runs as a CallbackTask with code 6 on the background handler.
                // ActionClickDispatcher type 11, by contrast, calls presenter.save directly during
                // the click.
                AppContext.postOnBackground(new CallbackTask(saver, videoPath, 6));
                break;
        }
    }
}
