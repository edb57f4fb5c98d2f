/*
 * Routes a click to one of thirteen actions, chosen by the integer type given at construction, and
 * casts the stored target to the class that action needs. Callers must pair a type code with a
 * matching target when they build the listener, as DiaryContentFragment does with type 1 and a
 * ContentBinder. A mismatched pair is not caught at construction; it fails with ClassCastException
 * only when the view is clicked. Several branches also report an AnalyticsEvent whose constructor
 * code and string parameter identify the action.
 */
package app.diary.ui;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.core.AppContext;
import app.diary.content.ContentBinder;
import app.editor.flip.FlipCardView;
import app.fragment.HomeFragment;
import app.settings.record.OpeningRecordHolder;
import refund.RefundParams;
import app.popup.SplashSwapTipsDialog;

import com.pelrevio.cam.dr.book.DiaryBookEditorActivity;
import com.pelrevio.cam.dr.book.widget.DiaryBookInputLayout;
import com.pelrevio.cam.dr.databinding.ActivityHomeBinding;
import com.pelrevio.cam.dr.databinding.ActivitySettingsBinding;
import com.pelrevio.cam.dr.editor.EditorActivity;
import com.pelrevio.cam.dr.editor.widget.HairDisplayWidget;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.retention.MaskCoreLayout;
import com.pelrevio.cam.dr.settings.FeedbackActivity;
import com.pelrevio.cam.dr.settings.OpeningRecordActivity;
import com.pelrevio.cam.dr.settings.OrderRequestRefundActivity;
import com.pelrevio.cam.dr.settings.SettingsActivity;
import com.pelrevio.cam.dr.swap.SplashSwapActivity;
import com.pelrevio.cam.dr.swap.VideoFaceSwapResultActivity;

import java.util.Objects;

/**
 * type picks the branch and target must match its cast. The default branch expects a
 * SplashSwapTipsDialog that is also a SplashSwapActivity.PhotoTipsDialog.
 */
public final class ActionClickDispatcher implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 11 have their own branch, and any other
     * value, including a negative one, reaches default.
     */
    public final int type;
    /**
     * Held as Object so one listener class can serve unrelated screens. onClick casts it per
     * branch, so its runtime class must match the type.
     */
    public final Object target;

    /**
     * The arguments come as target then type, and neither is checked here.
     */
    public ActionClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // Back handling runs before the report. The report uses event code 15 with
                // parameter "5", the same code that the input toggle in case 2 uses with "1" and
                // "2".
                DiaryBookEditorActivity activity = (DiaryBookEditorActivity) target;
                activity.onBackPressed();
                AnalyticsEvent backEvent = new AnalyticsEvent(15);
                backEvent.setParam("5");
                backEvent.report();
                break;
            case 1:
                ContentBinder binder = (ContentBinder) target;
                binder.toggleEmojiPanel();
                break;
            case 2:
                DiaryBookInputLayout inputLayout = (DiaryBookInputLayout) target;
                AnalyticsEvent toggleEvent;
                String param;
                // The toggle's selected state decides the direction. Selected hides the
                // placeholder and reports "2"; unselected shows it and reports "1". The report is
                // sent once, after the if, so both paths send exactly one event.
                if (inputLayout.toggleView.isSelected()) {
                    inputLayout.hidePlaceholder();
                    toggleEvent = new AnalyticsEvent(15);
                    param = "2";
                } else {
                    inputLayout.showPlaceholder();
                    toggleEvent = new AnalyticsEvent(15);
                    param = "1";
                }
                toggleEvent.setParam(param);
                toggleEvent.report();
                break;
            case 3:
                EditorActivity editorActivity = (EditorActivity) target;
                editorActivity.onBackPressed();
                break;
            case 4:
                HairDisplayWidget hairWidget = (HairDisplayWidget) target;
                // A null container leaves everything as it is. Otherwise each direct child that is
                // a FlipCardView is set back to unflipped, other children are skipped, and nested
                // views are not visited.
                if (hairWidget.container != null) {
                    for (int i = 0; i < hairWidget.container.getChildCount(); i++) {
                        if (hairWidget.container.getChildAt(i) instanceof FlipCardView) {
                            ((FlipCardView) hairWidget.container.getChildAt(i)).setFlipped(false);
                        }
                    }
                }
                break;
            case 5:
                ActivityHomeBinding homeBinding = (ActivityHomeBinding) target;
                // Switches the home pager to page 0. NavClickDispatcher type 1 switches the same
                // pager to page 1.
                homeBinding.viewPager.setCurrentItem(0);
                break;
            case 6:
                HomeFragment homeFragment = (HomeFragment) target;
                // A null fragment throws here, before any event is reported or activity started.
                Objects.requireNonNull(homeFragment);
                AnalyticsEvent settingsEvent = new AnalyticsEvent(7);
                settingsEvent.setParam("settings");
                settingsEvent.report();
                // The fragment's host activity is the Intent context, and event 7 with "settings"
                // has already been reported by this point.
                homeFragment.startActivity(new Intent(homeFragment.getActivity(), SettingsActivity.class));
                break;
            case 7:
                MaskCoreLayout maskCoreLayout = (MaskCoreLayout) target;
                Objects.requireNonNull(maskCoreLayout);
                // Passes whatever PurchaseActivity instance AppContext returns to hide; this
                // branch does no check of its own.
                maskCoreLayout.hide(AppContext.getActivity(PurchaseActivity.class));
                break;
            case 8:
                OpeningRecordHolder recordHolder = (OpeningRecordHolder) target;
                Objects.requireNonNull(recordHolder);
                // The clicked view's tag must hold a RefundParams. It is written to a static field
                // on OpeningRecordActivity before the refund screen is started, so the field is
                // set when that screen opens.
                OpeningRecordActivity.selectedRecord = (RefundParams) view.getTag();
                recordHolder.activity.startActivity(new Intent(recordHolder.activity, OrderRequestRefundActivity.class));
                break;
            case 9:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Objects.requireNonNull(settingsActivity);
                settingsActivity.startActivity(new Intent(settingsActivity, FeedbackActivity.class));
                break;
            case 10:
                ActivitySettingsBinding settingsBinding = (ActivitySettingsBinding) target;
                // Shows the profile layout; ViewClickDispatcher type 11 hides it again with GONE.
                settingsBinding.profileLayout.setVisibility(View.VISIBLE);
                break;
            case 11:
                VideoFaceSwapResultActivity resultActivity = (VideoFaceSwapResultActivity) target;
                // Loading is shown before the presenter saves the activity's video path directly.
                // NavClickDispatcher's default branch does the same pair but queues the save on
                // the background handler instead.
                resultActivity.showLoading();
                resultActivity.presenter.save(resultActivity.videoPath);
                break;
            default:
                SplashSwapTipsDialog dialog = (SplashSwapTipsDialog) target;
                Objects.requireNonNull(dialog);
                ((SplashSwapActivity.PhotoTipsDialog) dialog).activity.presenter.stop();
                dialog.dismiss();
                break;
        }
    }
}
