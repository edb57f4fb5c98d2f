/*
 * Base for drawable resources: it holds a non-null drawable, prepares its bitmap for drawing, and
 * gives out separate drawable instances.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
   public final T drawable;

   public DrawableResource(T drawable) {
      super();
      // A null drawable fails at once with NullPointerException.
      Objects.requireNonNull(drawable, "Argument must not be null");
      this.drawable = drawable;
   }

   @Override
   public void initialize() {
      // Only bitmap drawables and GIFs have a bitmap to prepare, and a GIF uses its first frame;
      // every other drawable returns without doing any work.
      Object target = this.drawable;
      if (target instanceof BitmapDrawable) {
         target = ((BitmapDrawable)target).getBitmap();
      } else {
         if (!(target instanceof GifDrawable)) {
            return;
         }

         target = ((GifDrawable)target).getFirstFrame();
      }

      ((Bitmap)target).prepareToDraw();
   }

   @Override
   @NonNull
   public final Object get() {
      // newDrawable gives each caller its own instance that shares the constant state, so bounds
      // or alpha set by one caller stay out of another's; without a constant state, the same
      // drawable is returned.
      Drawable.ConstantState state = this.drawable.getConstantState();
      return state == null ? this.drawable : state.newDrawable();
   }
}
