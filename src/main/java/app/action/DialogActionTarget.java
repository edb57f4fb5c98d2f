/*
 * Receives the click listener that its action should run.
 */
package app.action;

import android.view.View;

public interface DialogActionTarget {
    void setAction(View.OnClickListener listener);
}
