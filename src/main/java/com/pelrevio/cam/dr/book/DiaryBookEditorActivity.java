/*
 * Editor screen that pages through the diary entries held by DiaryHolder, starting at the
 * "position" passed in the intent. setupBinding wires the buttons and the pager, and fills the
 * page indicator from the same shared entry list. startShareAnimation fills a hidden share layout
 * from the current entry and animates it on the background handler. The BitmapSaver presenter
 * reports back through onResult and onError. tryExitFragment ends text editing on the current
 * page; it runs before sharing and before leaving the screen.
 */
package com.pelrevio.cam.dr.book;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.book.widget.DiaryBookIndicator;
import com.pelrevio.cam.dr.book.widget.DiaryBookSharedLayout;
import com.pelrevio.cam.dr.databinding.ActivityDiaryBookEditorBinding;
import com.pelrevio.cam.dr.databinding.FragmentDiaryBookContentBinding;
import com.pelrevio.cam.dr.R;

import java.util.ArrayList;

import app.core.AppContext;
import app.dialog.BaseBindingActivity;
import app.dialog.BaseBindingFragment;
import app.diary.ui.ActionClickDispatcher;
import app.diary.ui.DiaryPageChangeListener;
import app.diary.ui.NavClickDispatcher;
import app.diary.ui.ViewClickDispatcher;
import app.ui.ClickHandler;

import app.analytics.AnalyticsEvent;

import media.save.BitmapSaver;
import media.save.MediaSaver;

import diary.DiaryHolder;

import model.DiaryEntry;

import anim.IndicatorUpdater;
import anim.SharedLayoutAnimator;

public class DiaryBookEditorActivity extends BaseBindingActivity
        implements MediaSaver.SaveCallback {

    public static final int DEFAULT_MODE = 0;

    public BitmapSaver presenter;

    @Override
    public final void setupBinding(ViewBinding viewBinding) {
        ActivityDiaryBookEditorBinding bindings = (ActivityDiaryBookEditorBinding) viewBinding;
        ArrayList diaries = DiaryHolder.INSTANCE.entries;
        int index = getIntent().getIntExtra("position", -1);
        if (index == -1 || diaries.isEmpty()) {
            finish();    // 打开至错误的位置，直接退回
            return;
        }

        new AnalyticsEvent(14).report();

        bindings.viewButton.setOnClickListener(new ViewClickDispatcher(this, 0));
        bindings.actionButton.setOnClickListener(new ActionClickDispatcher(this, 0));
        presenter = new BitmapSaver(this, this);
        bindings.navButton.setOnClickListener(new NavClickDispatcher(this, 0));
        bindings.optionButton.setOnClickListener(new ClickHandler(this, 2));
        bindings.pager.setup(getSupportFragmentManager(), index);
        bindings.pager.addOnPageChangeListener(new DiaryPageChangeListener(bindings));

        DiaryBookIndicator indicator = bindings.indicator;
        // The indicator is given the shared entry list itself and told to redraw. IndicatorUpdater
        // is then posted to the main thread with the starting index.
        indicator.items = diaries;
        indicator.adapter.notifyDataSetChanged();
        AppContext.runOnMainThread(new IndicatorUpdater(indicator, index));
        // With a single entry there is only one page, so the indicator is hidden. INVISIBLE,
        // unlike GONE, keeps its space in the layout.
        if (diaries.size() < 2) {
            bindings.indicator.setVisibility(View.INVISIBLE);
        } else {
            bindings.indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false, after showing a toast, when the current entry has no text. Returns true once
     * the share layout is filled and its animation is scheduled.
     */
    public final boolean startShareAnimation(DiaryBookSharedLayout.SharedLayoutCallback callback) {
        tryExitFragment();

        ActivityDiaryBookEditorBinding bindings = (ActivityDiaryBookEditorBinding) binding;
        int position = bindings.pager.getCurrentItem();
        DiaryEntry entry = (DiaryEntry) DiaryHolder.INSTANCE.entries.get(position);
        if (TextUtils.isEmpty(entry.content)) {
            Toast.makeText(this, R.string.diary_share_empty, Toast.LENGTH_SHORT).show();

            BaseBindingFragment fragment = bindings.pager.getCurrentFragment();
            if (fragment != null) {    // Start editing if user attempt to sharing without inputting any text.
                ((FragmentDiaryBookContentBinding) fragment.binding).inputBar.inputLayout.startEditing();
            }
            return false;
        }

        showLoading();
        bindings.sharedLayout.setVisibility(View.VISIBLE);
        bindings.sharedLayout.header.titleView.setText(entry.title);
        bindings.sharedLayout.header.dateView.setText(entry.date);
        bindings.sharedLayout.header.contentView.setText(entry.content);

        // SharedLayoutAnimator runs on the background handler 200 ms later, after the layout made
        // visible above has been given its text.
        AppContext.postDelayedOnBackground(new SharedLayoutAnimator(bindings.sharedLayout, callback, 0), 200);
        return true;
    }

    public final boolean tryExitFragment() {
        ActivityDiaryBookEditorBinding bindings = (ActivityDiaryBookEditorBinding) binding;
        // Only an interactive pager can have a page being edited. Returns true only when a current
        // fragment was found and its editing was finished.
        if (bindings.pager.interactive) {
            BaseBindingFragment fragment = bindings.pager.getCurrentFragment();
            if (fragment != null) {
                ((FragmentDiaryBookContentBinding) fragment.binding).inputBar.inputLayout.finishEditing();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onResult(boolean ok) {
        // Loading is dismissed on both success and failure, but only success shows a toast.
        dismissLoading();
        if (ok) {
            Toast.makeText(this, R.string.diary_save_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError() {
        dismissLoading();
    }

    @Override
    public final void onBackPressed() {
        // The try keeps an error while ending editing from blocking the back navigation below.
        try {
            tryExitFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onBackPressed();
    }
}
