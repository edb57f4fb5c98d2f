/*
 * Routes a click to one of sixteen actions chosen by the integer type and casts the stored target
 * to the class that branch needs. The branches cover back and exit handling, placeholder and
 * flip-card toggling, and retention panels on the purchase screen. They also handle list selection
 * in the plan and refund adapters, and the dismissing of dialogs and panels. Two selection
 * branches read an integer index from the clicked view's tag, so for them the view passed to
 * onClick matters.
 */
package app.diary.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.analytics.AnalyticsEvent;
import app.core.AppContext;
import app.editor.flip.FlipCardView;
import app.editor.model.EditorDisplayModel;
import popup.HomeDetailPanel;
import popup.HomeGuideDialog;
import app.overlay.PurchaseOverlay;
import app.purchase.plan.SelectableAdapter;
import app.popup.SplashSwapTipsDialog;

import com.pelrevio.cam.dr.book.DiaryBookEditorActivity;
import com.pelrevio.cam.dr.book.widget.DiaryBookInputLayout;
import com.pelrevio.cam.dr.databinding.ActivityOrderRequestRefundBinding;
import com.pelrevio.cam.dr.databinding.ActivitySettingsBinding;
import com.pelrevio.cam.dr.editor.EditorActivity;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayLayoutParams;
import com.pelrevio.cam.dr.editor.widget.EditorDisplayVipMaskLayout;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.retention.SubRetentionPage;
import com.pelrevio.cam.dr.settings.OpeningRecordActivity;
import com.pelrevio.cam.dr.settings.OrderRequestRefundActivity;
import com.pelrevio.cam.dr.settings.OrderRequestRefundActivity.RefundActivityHolder;
import com.pelrevio.cam.dr.settings.SettingsActivity;
import com.pelrevio.cam.dr.settings.WebActivity;
import com.pelrevio.cam.dr.settings.widget.OrderRequestRefundAdapter;
import com.pelrevio.cam.dr.settings.widget.OrderRequestRefundListWidget;
import com.pelrevio.cam.dr.swap.VideoFaceSwapDetailActivity;
import com.pelrevio.cam.dr.swap.VideoFaceSwapResultActivity;
import com.pelrevio.cam.dr.R;

import java.util.Objects;

public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Fixed at construction, so each instance always performs the same action.
     */
    public final int type;
    public final Object target;

    /**
     * Stores both values without checks; the caller must pair type and target.
     */
    public ViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any type outside 0 to 14 falls to default, which expects a SplashSwapTipsDialog.
        switch (type) {
            case 0:
                DiaryBookEditorActivity activity = (DiaryBookEditorActivity) target;
                activity.tryExitFragment();
                break;
            case 1:
                DiaryBookInputLayout inputLayout = (DiaryBookInputLayout) target;
                inputLayout.showPlaceholder();
                break;
            case 2:
                EditorDisplayVipMaskLayout maskLayout = (EditorDisplayVipMaskLayout) target;
                ((EditorActivity) maskLayout.activity).hideDisplay();
                maskLayout.controller.setMaskVisible(true);
                AnalyticsEvent event = new AnalyticsEvent(21);
                event.setParam(maskLayout.model.tag);
                event.setExtra("1");
                event.report();
                break;
            case 3:
                FlipCardView flipCardView = (FlipCardView) target;
                // The flip state lives on the model held in the card's layout params. Those params
                // must be EditorDisplayLayoutParams, and their model must be an
                // EditorDisplayModel.
                EditorDisplayModel displayModel = (EditorDisplayModel) ((EditorDisplayLayoutParams) flipCardView.getLayoutParams()).model;
                displayModel.flipped = !displayModel.flipped;
                // The model is toggled first, and the rotation is taken from it: flipped gives
                // -180 degrees around Y, unflipped gives 0, so two clicks bring the card back to
                // 0.
                flipCardView.getMainView().setRotationY(displayModel.flipped ? -180f : 0f);
                break;
            case 4:
                HomeGuideDialog guideDialog = (HomeGuideDialog) target;
                guideDialog.dismiss();
                break;
            case 5:
                HomeDetailPanel detailPanel = (HomeDetailPanel) target;
                detailPanel.dismiss();
                // The panel is dismissed before its ad is released.
                detailPanel.releaseAd();
                break;
            case 6:
                PurchaseActivity purchaseActivity = (PurchaseActivity) target;
                FrameLayout currentPanel = purchaseActivity.currentPanel;
                // With no retention panel, or when it cannot be shown, normal back handling runs.
                if (currentPanel == null || !((PurchaseOverlay) currentPanel).show(purchaseActivity, purchaseActivity.subscriptionInfo.second.reconfirmConfig)) {
                    purchaseActivity.onBackPressed();
                }
                break;
            case 7:
                SelectableAdapter selectableAdapter = (SelectableAdapter) target;
                Objects.requireNonNull(selectableAdapter);
                try {
                    // The tag is parsed from its string form, e.g. a tag of "2" selects index 2. A
                    // non-numeric tag is printed and leaves the selection unchanged.
                    int index = Integer.parseInt(view.getTag().toString());
                    selectableAdapter.selectedIndex = index;
                    selectableAdapter.notifyDataSetChanged();
                    // The selection listener is told only after the adapter has been refreshed
                    // with the new index.
                    selectableAdapter.onSelectionChanged(selectableAdapter.selectedItem());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                SubRetentionPage subRetentionPage = (SubRetentionPage) target;
                Objects.requireNonNull(subRetentionPage);
                // Like NavClickDispatcher type 5, this passes the PurchaseActivity that AppContext
                // returns to hide.
                subRetentionPage.hide(AppContext.getActivity(PurchaseActivity.class));
                break;
            case 9:
                OpeningRecordActivity recordActivity = (OpeningRecordActivity) target;
                recordActivity.onBackPressed();
                break;
            case 10:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Objects.requireNonNull(settingsActivity);
                // Opens the user agreement page, titled by the string resource passed with it.
                WebActivity.startWebPage(
                settingsActivity,
                R.string.user_agreement,
                "http://api.vendor.example/app/agree/UseAgreement.html"
                );
                break;
            case 11:
                ActivitySettingsBinding settingsBinding = (ActivitySettingsBinding) target;
                // GONE also removes the layout's space, undoing the VISIBLE set by
                // ActionClickDispatcher type 10.
                settingsBinding.profileLayout.setVisibility(View.GONE);
                break;
            case 12:
                OrderRequestRefundAdapter refundAdapter = (OrderRequestRefundAdapter) target;
                Objects.requireNonNull(refundAdapter);
                try {
                    // The tag's index must fall within refundReasons. Otherwise the lookup below
                    // throws, and the catch prints it after the adapter has already been refreshed
                    // and the list shown.
                    refundAdapter.widget.selectedIndex = Integer.parseInt(view.getTag().toString());
                    refundAdapter.notifyDataSetChanged();
                    refundAdapter.widget.showList();
                    OrderRequestRefundListWidget listWidget = refundAdapter.widget;
                    String reason = listWidget.refundReasons[listWidget.selectedIndex];
                    // The widget's data-change listener must be a RefundActivityHolder. Through
                    // it, the chosen reason text is written into the refund layout first, and only
                    // then does updateSubmitButton run for that activity.
                    RefundActivityHolder holder = (RefundActivityHolder) listWidget.dataChangeListener;
                    ((ActivityOrderRequestRefundBinding) holder.activity.binding).refundLayout.causeText.setText(reason);
                    OrderRequestRefundActivity.updateSubmitButton(holder.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                VideoFaceSwapDetailActivity detailActivity = (VideoFaceSwapDetailActivity) target;
                detailActivity.onBackPressed();
                break;
            case 14:
                VideoFaceSwapResultActivity resultActivity = (VideoFaceSwapResultActivity) target;
                resultActivity.onBackPressed();
                break;
            default:
                SplashSwapTipsDialog dialog = (SplashSwapTipsDialog) target;
                // Unlike ActionClickDispatcher's default branch, this one only dismisses the
                // dialog and stops no presenter.
                dialog.dismiss();
                break;
        }
    }
}
