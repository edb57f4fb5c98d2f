/*
 * Fills one diary page screen from the shared DiaryHolder entry list and saves its text back in
 * the background. setupView reads the entry at pagePosition, binds its title and content, and
 * wires the page buttons and grid to listeners that all act on one ContentBinder. It then
 * registers this fragment as the input layout's callback, through which onSaveContent posts the
 * entry held in page to AppContext's background handler. page is null until setupView has run.
 */
package app.diary.ui;

import android.content.Context;
import android.text.TextUtils;

import app.core.AppContext;
import app.dialog.BaseBindingFragment;
import app.dialog.EditorClickListener;
import app.dialog.SettingsClickListener;
import app.diary.content.ContentAdapter;
import app.diary.content.ContentBinder;
import app.diary.content.ContentClickListener;
import app.diary.content.ItemClickListener;
import diary.DiaryHolder;
import model.DiaryEntry;
import app.ui.ClickHandler;

import com.pelrevio.cam.dr.book.widget.DiaryBookInputLayout;
import com.pelrevio.cam.dr.databinding.FragmentDiaryBookContentBinding;

import java.util.Objects;

public class DiaryContentFragment extends BaseBindingFragment<FragmentDiaryBookContentBinding> implements DiaryBookInputLayout.InputCallback {

    /**
     * Must be a valid index into DiaryHolder.INSTANCE.entries before setupView runs.
     */
    public int pagePosition;
    /**
     * Assigned in setupView and reused by onSaveContent, so both work on the same entry object.
     */
    public DiaryEntry page;
    /**
     * When true, a page whose content is empty or only whitespace shows the placeholder. When
     * false, the placeholder is always hidden.
     */
    public boolean showHint;
    public ContentListener contentListener;

    @Override
    public final void setupView(FragmentDiaryBookContentBinding binding) {
        // 当前页面数据
        page = DiaryHolder.INSTANCE.entries.get(pagePosition);
        // 标题
        binding.titleText.setText(page.title);
        // 页面管理器
        ContentBinder binder = new ContentBinder(binding, page);
        Context context = getContext();
        // One ClickHandler with code 1 is shared by the edit and delete listeners below.
        ClickHandler handler = new ClickHandler(this, 1);
        // Called before any listener is attached to binder.views.
        binder.init();
        binder.views.backButton.setOnClickListener(new ContentClickListener(binder, 0));
        // Type 1 of ActionClickDispatcher calls binder.toggleEmojiPanel.
        binder.views.moreButton.setOnClickListener(new ActionClickDispatcher(binder, 1));
        binder.views.editButton.setOnClickListener(new EditorClickListener(binder, handler, 1));
        binder.views.deleteButton.setOnClickListener(new SettingsClickListener(binder, handler, 2));
        binder.views.shareButton.setOnClickListener(new ContentClickListener(binder, 1));
        binder.views.gridView.setAdapter(new ContentAdapter(context));
        binder.views.gridView.setOnItemClickListener(new ItemClickListener(binder, context));
        DiaryBookInputLayout inputLayout = binding.inputBar.inputLayout;
        // Makes this fragment receive the layout's InputCallback calls, including onSaveContent.
        inputLayout.callback = this;
        inputLayout.contentText.setText(page.content);
        // The first isEmpty covers null and zero-length content, so trim never runs on null. The
        // second covers whitespace-only text, e.g. "   " trims to nothing and still counts as
        // empty.
        if (showHint && (TextUtils.isEmpty(page.content) || TextUtils.isEmpty(page.content.trim()))) {
            binding.inputBar.inputLayout.showPlaceholder();
        } else {
            binding.inputBar.inputLayout.hidePlaceholder();
        }
    }

    @Override
    public final void onSaveContent() {
        // Any exception while queuing the save is printed and swallowed, so it never propagates to
        // the input layout that called this method.
        try {
            DiaryHolder holder = DiaryHolder.INSTANCE;
            // Sits inside the try, so a null holder is printed rather than thrown.
            Objects.requireNonNull(holder);
            // Saves the entry bound in setupView on the background handler rather than
            // running the work inline.
            AppContext.postOnBackground(new androidx.core.widget.b(page, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declares no methods, so contentListener carries no callbacks.
     */
    public interface ContentListener {
    }
}
