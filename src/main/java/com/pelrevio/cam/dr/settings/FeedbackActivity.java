/*
 * Feedback form screen. One text watcher serves both the phone and content fields and re-checks
 * the whole form after every edit, showing the submit image only when the form passes.
 * setupBinding wires the back and submit images to click dispatchers and attaches that watcher.
 */
package com.pelrevio.cam.dr.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelrevio.cam.dr.databinding.ActivityFeedbackBinding;

import app.dialog.BaseBindingActivity;

import app.ui.ClickHandler;

import app.diary.ui.NavClickDispatcher;

public class FeedbackActivity extends BaseBindingActivity {

    /**
     * Both fields share this watcher, so an edit to either one re-evaluates both lengths together.
     * Only afterTextChanged does any work.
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
            // the submit button shows only for an 11-digit phone number and non-empty content
            if (((ActivityFeedbackBinding) binding).phoneEdit.getText().length() == 11
                    && ((ActivityFeedbackBinding) binding).contentEdit.getText().length() > 0) {
                ((ActivityFeedbackBinding) binding).submitImage.setVisibility(View.VISIBLE);
            } else {
                ((ActivityFeedbackBinding) binding).submitImage.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The submit image's visibility is not set here. It keeps whatever the layout gives it until
     * the first edit in either field.
     */
    @Override
    public final void setupBinding(ViewBinding binding) {
        ((ActivityFeedbackBinding) binding).backImage.setOnClickListener(new NavClickDispatcher(this, 6));
        ((ActivityFeedbackBinding) binding).contentEdit.addTextChangedListener(textWatcher);
        ((ActivityFeedbackBinding) binding).phoneEdit.addTextChangedListener(textWatcher);
        ((ActivityFeedbackBinding) binding).submitImage.setOnClickListener(new ClickHandler(this, 6));
    }

    public static final int FALLBACK_FLAG = 0;
}
