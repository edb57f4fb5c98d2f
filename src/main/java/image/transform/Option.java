/*
 * Names one configurable value by a string key, holding its default and an Updater that writes the
 * key bytes and a value into a MessageDigest. Identity rests on the key alone. That lets Options
 * use it as a map key, and two Options with equal keys but different defaults are equal.
 */
package image.transform;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class Option<T> {

  /**
   * Ignores its input, so options made by of() add nothing to a disk cache key.
   */
  public static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
    /** 更新 */
    @Override
    public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) { }
  };
  public final T defaultValue;
  public final Updater<T> updater;
  public final String key;
  /**
   * Filled lazily in update. It is volatile so other threads see the cached bytes, and a race only
   * encodes the same key twice.
   */
  public volatile byte[] keyBytes;

  public Option(@NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
    // Rejects both null and empty keys, since TextUtils.isEmpty treats null as empty.
    if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("Must not be null or empty");
    this.key = key;
    this.defaultValue = defaultValue;
    this.updater = updater;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> Option<T> of(@NonNull String key, @NonNull T defaultValue) {
    // The unchecked cast is harmless because the shared updater never reads the value.
    return new Option<T>(key, defaultValue, (Updater<T>) NO_OP_UPDATER);
  }

  @Override
  public final String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }

  public void update(@NonNull T value, @NonNull MessageDigest md) {
    Updater<T> updater = this.updater;
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    updater.update(keyBytes, value, md);
  }

  public interface Updater<T> {

    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
