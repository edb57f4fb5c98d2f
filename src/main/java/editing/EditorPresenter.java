/*
 * Holds the editor's activity; PendingItem has no members.
 */
package editing;

import app.dialog.BaseBindingActivity;

public final class EditorPresenter {
    public BaseBindingActivity activity;

    public static final class PendingItem {
    }
}
