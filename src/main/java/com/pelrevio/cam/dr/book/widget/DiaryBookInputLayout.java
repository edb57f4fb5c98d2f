/*
 * Wraps the page's EditText with a placeholder text and a toggle whose selected state mirrors the
 * placeholder: selected while it shows, unselected while it is hidden. showPlaceholder and
 * hidePlaceholder are the only places that change the pair, so they always change together. Typing
 * text and startEditing hide the placeholder. finishEditing closes the keyboard, drops focus and
 * then asks the callback to save.
 */
package com.pelrevio.cam.dr.book.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrevio.cam.dr.R;

import app.diary.ui.ActionClickDispatcher;
import app.diary.ui.ViewClickDispatcher;

/**
 * The text of a diary page, with a hint placeholder shown over an empty page; the toggle shows or
 * hides the placeholder. Ending the input hands the text to the callback to be saved.
 */
public class DiaryBookInputLayout extends FrameLayout {
    /**
     * This is optional, and when it is null finishEditing still closes the keyboard and clears
     * focus but asks for no save.
     */
    public InputCallback callback;
    public final EditText contentText;
    public final View toggleView;
    public final TextView placeholder;

    public interface InputCallback {
        void onSaveContent();
    }

    public DiaryBookInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_diary_book_input, this, true);
        contentText = findViewById(R.id.content_text);
        toggleView = findViewById(R.id.toggle_view);
        placeholder = findViewById(R.id.placeholder_text);
        // The two dispatchers receive this layout, so they can reach its public methods.
        toggleView.setOnClickListener(new ActionClickDispatcher(this, 2));
        // The placeholder lets taps through to the text; a tap beside the text shows it again.
        setOnClickListener(new ViewClickDispatcher(this, 1));
        contentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text hides the placeholder, and deleting all text does not bring
                // it back. Showing it again is left to showPlaceholder.
                if (s.length() > 0) {
                    hidePlaceholder();
                }
            }
        });
    }

    /**
     * Selecting the toggle here and unselecting it in hidePlaceholder keeps its state equal to the
     * placeholder's visibility.
     */
    public void showPlaceholder() {
        placeholder.setVisibility(View.VISIBLE);
        toggleView.setSelected(true);
    }

    public void hidePlaceholder() {
        placeholder.setVisibility(View.GONE);
        toggleView.setSelected(false);
    }

    /**
     * The placeholder is hidden before the text takes focus, so the hint never covers typing.
     * SHOW_IMPLICIT requests the keyboard without forcing it, and the request is skipped when the
     * system service is not available.
     */
    public void startEditing() {
        hidePlaceholder();
        contentText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(contentText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void finishEditing() {
        // The keyboard is closed through the text's window token, and focus is cleared only after
        // that.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(contentText.getWindowToken(), 0);
        }
        contentText.clearFocus();
        // The save is requested last, after the keyboard is closed and focus is gone.
        if (callback != null) {
            callback.onSaveContent();
        }
    }
}
