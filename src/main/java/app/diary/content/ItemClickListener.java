/*
 * Handles a tap in the emoji grid. It reads the tapped string through the adapter, hides the input
 * placeholder, appends the emoji to the text field, copies the full text into the page and reports
 * analytics event 18.
 */
package app.diary.content;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import app.analytics.AnalyticsEvent;

/** Appends the tapped emoji to the page's text. */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final ContentBinder binder;
    public final Context context;

    public ItemClickListener(ContentBinder binder, Context context) {
        this.binder = binder;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String emoji = (String) parent.getItemAtPosition(position);
        binder.binding.inputBar.inputLayout.hidePlaceholder();
        binder.binding.inputBar.inputLayout.contentText.append(emoji);
        // This repeats what the watcher installed by ContentBinder.init stores, so the page is
        // updated even when that watcher is absent.
        binder.page.content = binder.binding.inputBar.inputLayout.contentText.getText().toString();
        new AnalyticsEvent(18).report();
    }
}
