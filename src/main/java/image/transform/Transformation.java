/*
 * A Key that maps one Resource to another for a target width and height. As a Key, it also feeds
 * its identity into the disk cache digest.
 */
package image.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {

  @NonNull
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height);
}
