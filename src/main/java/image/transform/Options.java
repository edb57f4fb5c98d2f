/*
 * Holds per-request values keyed by Option and acts as a cache Key: equality, hash and the disk
 * cache digest all come from the stored pairs. get falls back to an option's default when no value
 * was stored.
 */
package image.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/** 配置属性集合 */
public final class Options implements Key {
  public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @Override
  public final String toString() {
    return "Options{" + "values=" + values + '}';
  }

  /** 拼接属性信息的摘要 */
  @SuppressWarnings("unchecked")
  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest digest) {
    // Each pair goes to its own Option's updater in the map's index order, so the digest depends
    // on that order.
    for (int i = 0; i < values.size(); i++) {
      Option<Object> key = (Option<Object>) values.keyAt(i);
      Object value = values.valueAt(i);
      key.update(value, digest);
    }
  }

  @Nullable
  public final <T> T get(@NonNull Option<T> option) {
    // containsKey is checked first so that a stored null is returned as null instead of being
    // replaced by the default.
    return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
  }

  public final void putAll(@NonNull Options other) {
    // Entries from other overwrite any entries here that have the same Option key.
    values.putAll((SimpleArrayMap<? extends Option<?>, ?>) other.values);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return values.hashCode();
  }
}
