/*
 * Generic drawable resource whose size estimate is 4 bytes per intrinsic pixel and whose recycle
 * does nothing.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class GenericDrawableResource extends DrawableResource<Drawable> {
   public GenericDrawableResource(Drawable drawable) {
      super(drawable);
   }

   @Override
   public final int getSize() {
      // Clamped to at least 1, because a width of -1 gives a negative product: -1*100*4 = -400
      // becomes 1.
      return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
   }

   @Override
   @NonNull
   public final Class<Drawable> getResourceClass() {
      return (Class<Drawable>) this.drawable.getClass();
   }

   @Override
   public final void recycle() {
   }
}
