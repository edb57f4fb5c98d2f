package app.oaid;

import android.content.Context;

/**
 * Source of the advertising id (OAID).
 */
public interface IdProvider {

    boolean isSupported(Context context);

    IdInfo getIdInfo(Context context);

    /**
     * value stays null until a provider fills it.
     */
    final class IdInfo {
        public String value;
    }
}
