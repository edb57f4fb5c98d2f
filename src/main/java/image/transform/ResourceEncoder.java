/*
 * A FileEncoder for Glide Resources that also reports, per Options, which CacheStrategy applies.
 */
package image.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {

  @NonNull
  CacheStrategy getEncodeStrategy(@NonNull Options options);
}
