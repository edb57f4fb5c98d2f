/*
 * Releasable for API 26 and up; the constructor argument is unused and release does nothing.
 */
package app.lifecycle;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class ReleasableCompat implements Releasable {

    public ReleasableCompat(int i) {
    }

    @Override
    public void onRelease() {
    }
}
