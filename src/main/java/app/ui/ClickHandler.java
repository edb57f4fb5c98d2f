/*
 * Routes many screens' click actions through one View.OnClickListener. The constructor stores a
 * target object and an int type, and onClick casts the target to the class that type expects
 * before calling the matching static handler. Type and target must agree, or the cast throws
 * ClassCastException at click time. Types 0 to 8 each map to one screen action, and any other
 * value is treated as the tips dialog.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.analytics.AnalyticsEvent;
import app.core.AppContext;
import app.dialog.BaseBindingActivity;
import app.diary.ui.DiaryContentFragment;
import app.diary.ui.ShareCallback;
import app.home.HomeDataLoader;
import popup.HomeDetailPanel;
import dialog.VideoSwapTipsDialog;
import app.purchase.PurchaseSession;

import com.pelrevio.cam.dr.album.AlbumActivity;
import com.pelrevio.cam.dr.book.DiaryBookEditorActivity;
import com.pelrevio.cam.dr.databinding.ActivityFeedbackBinding;
import com.pelrevio.cam.dr.databinding.ActivityHomeBinding;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayVipMaskLayout;
import com.pelrevio.cam.dr.home.HomeDetailActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.settings.FeedbackActivity;
import com.pelrevio.cam.dr.settings.widget.OrderRequestRefundListWidget;
import com.pelrevio.cam.dr.swap.VideoFaceSwapComposeActivity;
import com.pelrevio.cam.dr.R;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The argument order is target first, then type.
     */
    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                onAlbumBack(view, (AlbumActivity) target);
                break;
            case 1:
                onDiaryContentClick(view, (DiaryContentFragment) target);
                break;
            case 2:
                onDiaryBookShare(view, (DiaryBookEditorActivity) target);
                break;
            case 3:
                onVipMaskClick(view, (EditorDisplayVipMaskLayout) target);
                break;
            case 4:
                onHomeAdClose(view, (ActivityHomeBinding) target);
                break;
            case 5:
                onHomeDetailClick(view, (HomeDetailPanel) target);
                break;
            case 6:
                onFeedbackSend(view, (FeedbackActivity) target);
                break;
            case 7:
                onRefundListClick(view, (OrderRequestRefundListWidget) target);
                break;
            case 8:
                onFaceSwapBack(view, (VideoFaceSwapComposeActivity) target);
                break;
            // Every type outside 0 to 8 is handled as a VideoSwapTipsDialog click.
            default:
                onDialogClick(view, (VideoSwapTipsDialog) target);
                break;
        }
    }

    private static void onDialogClick(View view, VideoSwapTipsDialog dialog) {
        // The dialog is dismissed before listeners are notified.
        dialog.dismiss();
        dialog.notifyDismissed();
    }

    private static void onFaceSwapBack(View view, VideoFaceSwapComposeActivity activity) {
        activity.onBackPressed();
    }

    private static void onRefundListClick(View view, OrderRequestRefundListWidget orderRequestRefundListWidget) {
        orderRequestRefundListWidget.showList();
    }

    /**
     * Builds a subject such as "App_v1.0_p12345_Brand_Model_13" from the app name, a fixed
     * version, the typed phone number and the device build fields, puts the feedback text in the
     * body, and launches through a chooser. Any exception is printed and the click does nothing
     * more.
     */
    private static void onFeedbackSend(View view, FeedbackActivity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);

            StringBuilder sb = new StringBuilder();
            sb.append(activity.getString(R.string.app_name));
            sb.append("_");
            sb.append("v");
            sb.append("1.0");
            sb.append("_");
            sb.append("p");
            // The phone field's text is appended as typed; a blank field leaves "p" followed
            // directly by "_".
            sb.append(((ActivityFeedbackBinding) activity.binding).phoneEdit.getText());
            sb.append("_");
            sb.append(Build.BRAND);
            sb.append("_");
            sb.append(Build.MODEL);
            sb.append("_");
            sb.append(Build.VERSION.RELEASE);

            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, sb.toString());
            intent.putExtra(Intent.EXTRA_TEXT, ((ActivityFeedbackBinding) activity.binding).contentEdit.getText());
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback_chooser_title)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onHomeDetailClick(View view, HomeDetailPanel homeDetailPanel) {
        // The loading indicator appears only if a HomeDetailActivity is found, but the ad session
        // starts either way.
        BaseBindingActivity activity = AppContext.getActivity(HomeDetailActivity.class);
        if (activity != null) {
            activity.showLoading();
        }
        // Starts with true, whereas the home tab starts its banner session with false.
        homeDetailPanel.adSession.start(true);
    }

    /**
     * Hides the ad container, then asks the shared loader to load native ads.
     */
    private static void onHomeAdClose(View view, ActivityHomeBinding activityHomeBinding) {
        activityHomeBinding.adLayout.setVisibility(View.GONE);
        HomeDataLoader.instance.loadNativeAds();
    }

    private static void onVipMaskClick(View view, EditorDisplayVipMaskLayout editorDisplayVipMaskLayout) {
        // The product id is set on the shared static before the purchase screen starts. Event 21
        // then carries the same id as its parameter and "2" as its extra.
        PurchaseSession.productId = editorDisplayVipMaskLayout.model.productId;
        PurchaseActivity.start(AppContext.getTopActivity(), PurchaseSession.Editor);

        AnalyticsEvent analyticsEvent = new AnalyticsEvent(21);
        analyticsEvent.setParam(editorDisplayVipMaskLayout.model.productId);
        analyticsEvent.setExtra("2");
        analyticsEvent.send();
    }

    private static void onDiaryBookShare(View view, DiaryBookEditorActivity activity) {
        // Event 15 with parameter "4" is sent before the share animation starts; ShareCallback
        // receives the same activity.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(15);
        analyticsEvent.setParam("4");
        analyticsEvent.send();
        activity.startShareAnimation(new ShareCallback(activity));
    }

    private static void onDiaryContentClick(View view, DiaryContentFragment fragment) {
        fragment.onSaveContent();
    }

    private static void onAlbumBack(View view, AlbumActivity albumActivity) {
        albumActivity.onBackPressed();
    }


}
