/*
 * Refund request form for the record held in OpeningRecordActivity.selectedRecord. setupBinding
 * fills in the order text from that record and routes back, select, divider and submit taps to
 * onClick. A watcher calls updateSubmitButton after edits. Submitting sends the form through a
 * RefundRequest. On success the record is marked requested, the record list is refreshed and this
 * screen closes; on failure a toast appears.
 */
package com.pelrevio.cam.dr.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.databinding.ActivityOpeningRecordBinding;
import com.pelrevio.cam.dr.databinding.ActivityOrderRequestRefundBinding;
import com.pelrevio.cam.dr.settings.widget.OrderRequestRefundAnimatorListener;
import com.pelrevio.cam.dr.settings.widget.OrderRequestRefundListWidget;
import com.pelrevio.cam.dr.R;

import app.dialog.BaseBindingActivity;

import billing2.RefundRequest;

import app.core.AppContext;

import refund.RefundOrderInfo;

import refund.RefundParams;

public class OrderRequestRefundActivity extends BaseBindingActivity implements View.OnClickListener {

    /**
     * The list widget receives this in setupBinding. Both callbacks end by calling showList on the
     * list, and a selection first copies the chosen order's title and detail into the form.
     */
    public OrderRequestRefundListWidget.OnRefundListChangeListener listDataListener = new RefundActivityHolder() {
        @Override
        public void onErrClick() {
            ((ActivityOrderRequestRefundBinding) binding).refundList.showList();
        }

        @Override
        public void onRefundOrderSelected(RefundOrderInfo refundOrderInfo) {
            ((ActivityOrderRequestRefundBinding) binding).refundLayout.orderTitleText.setText(refundOrderInfo.getTitle());
            ((ActivityOrderRequestRefundBinding) binding).refundLayout.orderDetailText.setText(refundOrderInfo.getDetail());
            ((ActivityOrderRequestRefundBinding) binding).refundList.showList();
        }
    };
    /**
     * Attached to the nickname and phone fields. causeText is still checked by updateSubmitButton
     * each time this fires.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton(OrderRequestRefundActivity.this);
        }
    };

    /**
     * Enabling makes this activity the card's click listener and applies the enabled colour.
     * Disabling clears the listener, so taps on the card do nothing, and applies the disabled
     * colour. For example, a 10-character phone keeps the card disabled whatever the nickname and
     * cause hold.
     */
    public static void updateSubmitButton(OrderRequestRefundActivity activity) {
        if (((ActivityOrderRequestRefundBinding) activity.binding).refundLayout.phoneEdit.getText().length() == 11
                && ((ActivityOrderRequestRefundBinding) activity.binding).refundLayout.nicknameEdit.getText().length() > 0
                && ((ActivityOrderRequestRefundBinding) activity.binding).refundLayout.causeText.getText().length() > 0) {
            ((ActivityOrderRequestRefundBinding) activity.binding).refundLayout.submitCard.setOnClickListener(activity);
            ((ActivityOrderRequestRefundBinding) activity.binding).refundLayout.submitCard.setCardBackgroundColor(activity.getResources().getColor(R.color.refund_submit_enabled));
        } else {
            ((ActivityOrderRequestRefundBinding) activity.binding).refundLayout.submitCard.setOnClickListener(null);
            ((ActivityOrderRequestRefundBinding) activity.binding).refundLayout.submitCard.setCardBackgroundColor(activity.getResources().getColor(R.color.refund_submit_disabled));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ((ActivityOrderRequestRefundBinding) binding).refundLayout.submitCard) {
            try {
                // The request text is three key:value pairs joined by commas. For example, phone
                // 12345678901, nickname abc and cause late give
                // phone:12345678901,nikeName:abc,cause:late.
                new RefundRequest() {
                    @Override
                    public void onApplyResult(boolean success) {
                        // With binding null the result is dropped: no loading dismissal, no record
                        // update and no toast.
                        if (OrderRequestRefundActivity.this.binding == null) {
                            return;
                        }
                        OrderRequestRefundActivity.this.dismissLoading();
                        if (success) {
                            // The record update and finish happen only when an
                            // OpeningRecordActivity instance is found. Otherwise a successful
                            // request leaves this screen open.
                            OpeningRecordActivity activity = (OpeningRecordActivity) AppContext.getActivity(OpeningRecordActivity.class);
                            if (activity != null) {
                                RefundParams record = OpeningRecordActivity.selectedRecord;
                                if (record != null) {
                                    // The status is changed in memory first, so the list refresh
                                    // just below shows it at once. record.update runs on a
                                    // background thread.
                                    record.status = RefundParams.RefundStatus.requested;
                                    AppContext.postOnBackground(() -> record.update());
                                    ((ActivityOpeningRecordBinding) activity.binding).recordList.getAdapter().notifyDataSetChanged();
                                }
                                OrderRequestRefundActivity.this.finish();
                            }
                        } else {
                            Toast.makeText(OrderRequestRefundActivity.this, R.string.refund_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                }.applyRefund(OpeningRecordActivity.selectedRecord, "phone:" + ((ActivityOrderRequestRefundBinding) binding).refundLayout.phoneEdit.getText() + ","
                        + "nikeName:" + ((ActivityOrderRequestRefundBinding) binding).refundLayout.nicknameEdit.getText() + ","
                        + "cause:" + ((ActivityOrderRequestRefundBinding) binding).refundLayout.causeText.getText());
                // The indicator is dismissed in onApplyResult. If applyRefund throws, this line is
                // skipped and the catch shows the failure toast.
                showLoading();
            } catch (Exception e) {
                Toast.makeText(this, R.string.refund_failed, Toast.LENGTH_SHORT).show();
            }
        } else if (v == ((ActivityOrderRequestRefundBinding) binding).divider) {
            ((ActivityOrderRequestRefundBinding) binding).refundList.showList();
        } else if (v == ((ActivityOrderRequestRefundBinding) binding).refundLayout.selectButton) {
            // Setting animating before start makes further select taps do nothing while the flag
            // stays true. A list 500 pixels high moves to translationY -500 over 200 ms.
            OrderRequestRefundListWidget refundList = ((ActivityOrderRequestRefundBinding) binding).refundList;
            // slide the list up by its own height unless it is already expanded
            if (!refundList.animating) {
                refundList.animating = true;
                refundList.animate().translationY(-refundList.getMeasuredHeight()).setDuration(200L)
                        .setListener(new OrderRequestRefundAnimatorListener(refundList)).start();
            }
        } else if (v == ((ActivityOrderRequestRefundBinding) binding).backImage) {
            onBackPressed();
        }
    }

    @Override
    public final void setupBinding(ViewBinding withViewBinding) {
        ActivityOrderRequestRefundBinding binding = (ActivityOrderRequestRefundBinding) withViewBinding;
        binding.backImage.setOnClickListener(this);
        binding.refundLayout.selectButton.setOnClickListener(this);
        binding.divider.setOnClickListener(this);
        // Submit stays unwired until the form is complete.
        updateSubmitButton(this);

        // selectedRecord must be set before this screen opens; a null record throws here.
        binding.refundLayout.orderTitleText.setText(OpeningRecordActivity.selectedRecord.info.getTitle());
        binding.refundLayout.orderDetailText.setText(OpeningRecordActivity.selectedRecord.info.getDetail());
        binding.refundLayout.nicknameEdit.addTextChangedListener(textWatcher);
        binding.refundLayout.phoneEdit.addTextChangedListener(textWatcher);

        binding.refundList.setOnOrderRequestRefundListDataChange(listDataListener);
    }

    /** The reason list's listener, through which the list reaches this screen. */
    public abstract class RefundActivityHolder implements OrderRequestRefundListWidget.OnRefundListChangeListener {
        /**
         * Gives listener implementations a direct reference to the enclosing screen.
         */
        public OrderRequestRefundActivity activity = OrderRequestRefundActivity.this;
    }
}
