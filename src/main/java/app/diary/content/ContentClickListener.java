/*
 * Handles a diary page button by kind, taking the activity from the context of the binder's root
 * view. Kind 0 goes back. Every other kind casts the activity to DiaryBookEditorActivity and
 * starts its share animation with a SplashCallback, so that path works only when the page is
 * hosted there.
 */
package app.diary.content;

import android.app.Activity;
import android.view.View;

import com.pelrevio.cam.dr.book.DiaryBookEditorActivity;

import app.ads2.SplashCallback;

/** Buttons of a diary page: 0 back, 1 share the page. */
public final class ContentClickListener implements View.OnClickListener {
    public final ContentBinder binder;
    public final int kind;

    public ContentClickListener(ContentBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) binder.binding.getRoot().getContext();
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            DiaryBookEditorActivity book = (DiaryBookEditorActivity) activity;
            book.startShareAnimation(new SplashCallback(book, 2));
        }
    }
}
