/*
 * Accepts any source and wraps a Drawable in a GenericDrawableResource, returning null for a null
 * source.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import image.transform.Options;
import image.transform.ResourceDecoder;

public final class DrawableDecoder implements ResourceDecoder {
   @Override
   public final boolean canHandle(@NonNull Object source, @NonNull Options options) {
      return true;
   }

   @Override
   @Nullable
   public final Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) {
      // A source that is not a Drawable throws ClassCastException here.
      Drawable drawable = (Drawable)source;
      return drawable != null ? new GenericDrawableResource(drawable) : null;
   }
}
