/*
 * Decodes animated WebP images with the platform ImageDecoder, which needs API 28. The two nested
 * decoders first read the source's header with the shared parser list and accept it only when it
 * is ANIMATED_WEBP. Their decode then turns a ByteBuffer or an InputStream into an ImageDecoder
 * source and passes it to the outer decode. That method wraps the resulting AnimatedImageDrawable
 * as a cacheable resource.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import image.transform.Options;
import image.transform.ResourceDecoder;

@RequiresApi(28)
public final class AnimatedWebpDecoder {
   /**
    * Header parsers that both nested decoders use to detect the image type.
    */
   public final List<ImageHeaderParser> parsers;
   /**
    * Only the stream path passes this pool to header parsing.
    */
   public final ArrayPool byteArrayPool;

   public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
      this.parsers = parsers;
      this.byteArrayPool = byteArrayPool;
   }

   /**
    * width and height reach the header listener as the requested size, but the options argument is
    * not passed on; a fresh Glide Options is used instead. A drawable that is not animated raises
    * IOException instead of being returned as a static image.
    */
   public final Resource<Drawable> decode(@NonNull ImageDecoder.Source source, int width, int height, @NonNull Options options) throws IOException {
      Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, new com.bumptech.glide.load.Options()));
      if (drawable instanceof AnimatedImageDrawable) {
         return new AnimatedDrawableResource((AnimatedImageDrawable)drawable);
      } else {
         throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
      }
   }

   public static final class AnimatedDrawableResource implements Resource {
      public final AnimatedImageDrawable drawable;

      public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
         this.drawable = drawable;
      }

      @Override
      public final int getSize() {
         // Estimated as intrinsic width times height times 4 bytes per ARGB_8888 pixel, doubled: a
         // 100x50 image gives 100*50*4*2 = 40000.
         return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
      }

      @Override
      @NonNull
      public final Class<Drawable> getResourceClass() {
         return Drawable.class;
      }

      @Override
      @NonNull
      public final Object get() {
         return this.drawable;
      }

      @Override
      public final void recycle() {
         // Stops playback and drops the animation callbacks, so a released drawable neither
         // animates nor notifies listeners.
         this.drawable.stop();
         this.drawable.clearAnimationCallbacks();
      }
   }

   public static final class ByteBufferWebpDecoder implements ResourceDecoder {
      public final AnimatedWebpDecoder decoder;

      public ByteBufferWebpDecoder(AnimatedWebpDecoder decoder) {
         this.decoder = decoder;
      }

      @Override
      public final boolean canHandle(@NonNull Object source, @NonNull Options options) throws IOException {
         // The cast is unchecked, so a source that is not a ByteBuffer throws ClassCastException.
         ByteBuffer buffer = (ByteBuffer)source;
         return ImageHeaderParserUtils.getType(this.decoder.parsers, buffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
      }

      @Override
      public final Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
         return this.decoder.decode(ImageDecoder.createSource((ByteBuffer)source), width, height, options);
      }
   }

   public static final class StreamWebpDecoder implements ResourceDecoder {
      public final AnimatedWebpDecoder decoder;

      public StreamWebpDecoder(AnimatedWebpDecoder decoder) {
         this.decoder = decoder;
      }

      @Override
      public final boolean canHandle(@NonNull Object source, @NonNull Options options) throws IOException {
         InputStream stream = (InputStream)source;
         AnimatedWebpDecoder webpDecoder = this.decoder;
         // Unlike the buffer path, stream header parsing also uses the byte array pool.
         return ImageHeaderParserUtils.getType(webpDecoder.parsers, stream, webpDecoder.byteArrayPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
      }

      @Override
      public final Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
         // Reads the whole stream into a ByteBuffer first, because this path builds its
         // ImageDecoder source from a buffer.
         return this.decoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream)source)), width, height, options);
      }
   }
}
