/*
 * Loads a drawable by id, preferring the AppCompat loader with an optional theme and falling back
 * to ContextCompat or ResourcesCompat when that fails.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ResourceDrawableLoader {
   /**
    * Shared across threads; once it is cleared, every later call skips AppCompat.
    */
   public static volatile boolean appCompatEnabled = true;

   public static Drawable loadDrawable(Context context, Context resourceContext, @DrawableRes int id, @Nullable Resources.Theme theme) {
      try {
         if (appCompatEnabled) {
            return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext, id);
         }
      } catch (NoClassDefFoundError error) {
         // AppCompat classes are missing at runtime, so the flag is turned off and the framework
         // path below runs.
         appCompatEnabled = false;
      } catch (IllegalStateException exception) {
         // Rethrown for the app's own package; for another package's resources, ContextCompat is
         // tried instead.
         if (context.getPackageName().equals(resourceContext.getPackageName())) {
            throw exception;
         }

         return ContextCompat.getDrawable(resourceContext, id);
      } catch (Resources.NotFoundException exception) {
         // falls back to the framework loader below
      }

      // With no theme given, the resource context's own theme is used.
      Resources.Theme resolvedTheme = theme;
      if (theme == null) {
         resolvedTheme = resourceContext.getTheme();
      }

      return ResourcesCompat.getDrawable(resourceContext.getResources(), id, resolvedTheme);
   }
}
