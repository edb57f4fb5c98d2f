/*
 * Wires one diary page's content fragment binding. init copies the buttons and the emoji grid into
 * views and keeps page.content equal to the text field after every edit. init must run before
 * toggleEmojiPanel or setAction, because both read views.gridView, which is null until then. As a
 * DialogActionTarget, setAction closes the emoji panel and runs the listener at once.
 */
package app.diary.content;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;

import com.pelrevio.cam.dr.databinding.FragmentDiaryBookContentBinding;

import app.action.DialogActionTarget;
import model.DiaryEntry;

/** The buttons and the emoji panel of one diary page; edits of the text go into the page. */
public final class ContentBinder implements DialogActionTarget {
    public final FragmentDiaryBookContentBinding binding;
    public final DiaryEntry page;
    /**
     * Holds references filled by init; every field is null before init runs.
     */
    public final Views views = new Views();

    public static final class Views {
        public View backButton;
        public View moreButton;
        public View editButton;
        public View deleteButton;
        public View shareButton;
        public GridView gridView;
    }

    public ContentBinder(FragmentDiaryBookContentBinding binding, DiaryEntry page) {
        this.binding = binding;
        this.page = page;
    }

    public void init() {
        views.backButton = binding.backButton;
        views.moreButton = binding.moreButton;
        views.editButton = binding.editButton;
        views.deleteButton = binding.deleteButton;
        views.shareButton = binding.shareButton;
        views.gridView = binding.gridView;
        binding.inputBar.inputLayout.contentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole text after each change, including text appended by the emoji
                // click handler. The page therefore always matches the field.
                page.content = s.toString();
            }
        });
    }

    /** Opens or closes the emoji panel. */
    public void toggleEmojiPanel() {
        // Any state other than VISIBLE, whether INVISIBLE or GONE, opens the panel.
        views.gridView.setVisibility(views.gridView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setAction(View.OnClickListener listener) {
        views.gridView.setVisibility(View.GONE);
        // The listener receives a null view, so it must not rely on its argument.
        listener.onClick(null);
    }
}
