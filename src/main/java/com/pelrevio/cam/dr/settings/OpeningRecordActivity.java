/*
 * Lists refund records. setupBinding installs a vertical list with dividers and a RecordAdapter,
 * runs RefundRecords.get on a background thread and shows a loading indicator. onRecordsLoaded
 * later stores the result in records, refreshes the adapter and hides the indicator.
 * selectedRecord is a static slot that the refund request screen reads and updates.
 */
package com.pelrevio.cam.dr.settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.databinding.ActivityOpeningRecordBinding;

import java.util.List;

import app.dialog.BaseBindingActivity;

import app.core.AppContext;

import app.diary.ui.ViewClickDispatcher;

import refund.RefundParams;

import refund.RefundRecords;

import settingsui.ItemDividerDecoration;

import settingsui.RecordAdapter;

public class OpeningRecordActivity extends BaseBindingActivity implements RefundRecords.RecordListener {

    public static RefundParams selectedRecord;
    public List<RefundParams> records;

    @Override
    public final void setupBinding(ViewBinding binding) {
        ((ActivityOpeningRecordBinding) binding).backImage.setOnClickListener(new ViewClickDispatcher(this, 9));
        ((ActivityOpeningRecordBinding) binding).recordList.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
        ((ActivityOpeningRecordBinding) binding).recordList.addItemDecoration(new ItemDividerDecoration());
        ((ActivityOpeningRecordBinding) binding).recordList.setAdapter(new RecordAdapter(this));
        AppContext.postOnBackground(() -> RefundRecords.get(this));
        showLoading();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the slot each time this screen returns means a record chosen on an earlier
        // visit is not carried into the next refund request.
        selectedRecord = null;
    }

    @Override
    public void onRecordsLoaded(List<RefundParams> list) {
        records = list;
        ((ActivityOpeningRecordBinding) binding).recordList.getAdapter().notifyDataSetChanged();
        dismissLoading();
    }

}
