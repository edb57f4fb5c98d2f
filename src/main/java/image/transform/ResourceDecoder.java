/*
 * Two-step decoding contract: canHandle says whether source can be decoded under the given
 * Options, and only then should decode run. decode returns a Resource for the given width and
 * height, or null.
 */
package image.transform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
  /**
   * 返回 true 表示能处理此数据，可调用 decode()
   */
  boolean canHandle(@NonNull T source, @NonNull Options options) throws IOException;

  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
