/*
 * Resets the font configuration when the system font scale is large. On the first call it caches
 * the inverse of the scale, so 1.25 gives 0.8. Any scale above 1.1, such as 1.3, is replaced by a
 * default configuration, while exactly 1.1 is kept. The same Resources object is returned after
 * the update.
 */
package app.dialog;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class FontScaleHelper {
    public static Float inverseFontScale;

    public static Resources getResources(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if (inverseFontScale == null) {
            inverseFontScale = 1 / configuration.fontScale;
        }
        // Large system font scales are reset to the default configuration
        boolean needBigFont = configuration.fontScale > 1.1f;
        if (needBigFont) {
            Configuration nc = new Configuration();
            nc.setToDefaults();
            resources.updateConfiguration(nc, resources.getDisplayMetrics());
        }
        return resources;
    }
}
