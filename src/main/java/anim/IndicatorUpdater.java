/*
 * Sets a diary book indicator's current position to an index fixed when the task was created.
 */
package anim;

import com.pelrevio.cam.dr.book.widget.DiaryBookIndicator;

public final class IndicatorUpdater implements Runnable {
    public final DiaryBookIndicator indicator;
    public final int index;

    public IndicatorUpdater(DiaryBookIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void run() {
        indicator.setCurrent(index);
    }
}
