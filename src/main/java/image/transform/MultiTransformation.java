/*
 * Chains several Transformations into one. transform feeds each output into the next step and
 * recycles the intermediate resources. The disk cache key, equals and hashCode are all built from
 * the list in order, so the same transformations in a different order count as different.
 */
package image.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

public final class MultiTransformation<T> implements Transformation<T> {

  public final List<Transformation<T>> transformations;

  @SafeVarargs
  public MultiTransformation(@NonNull Transformation<T>... transformation) {
    // An empty chain is rejected, and Arrays.asList keeps the caller's array as its backing
    // storage.
    if (transformation.length == 0) throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    this.transformations = Arrays.asList(transformation);
  }

  /** 更新摘要 */
  @Override
  public final void updateDiskCacheKey(@NonNull MessageDigest digest) {
    for (Transformation<T> transformation : transformations) {
      transformation.updateDiskCacheKey(digest);
    }
  }

  @NonNull
  @Override
  public final Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height) {
    Resource<T> previous = resource;
    for (Transformation<T> t : transformations) {
      Resource<T> transformed = t.transform(context, previous, width, height);
      // Recycles only intermediates. Example: input R, t1 gives A, t2 gives B; R is kept, A is
      // recycled once t2 returns B, and B is returned. A step that returns its own input recycles
      // nothing.
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      previous = transformed;
    }
    return previous;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation<?> other = (MultiTransformation<?>) o;
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return transformations.hashCode();
  }
}
