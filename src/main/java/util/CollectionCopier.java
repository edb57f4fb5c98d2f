package util;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;

public final class CollectionCopier {

    /** A snapshot that stays valid while the source changes. */
    public static <T> List<T> copyOf(Collection<T> other) {
        // A copy: later changes to other don't show in it.
        return Util.getSnapshot(other);
    }
}
