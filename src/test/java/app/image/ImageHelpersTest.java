/*
 * Checks four image helpers: DrawableDecoder turning a drawable into a resource, the animated WebP
 * stream decoder accepting an animated file and refusing a still PNG, Options digesting their
 * values for the disk cache key and returning defaults for unset options, and MultiTransformation
 * chaining steps. Res and step are small fixtures that let the chain test see which resources get
 * recycled and what each step digests.
 */
package app.image;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import image.transform.MultiTransformation;
import image.transform.Option;
import image.transform.Options;
import image.transform.Transformation;

/** Drawables as resources, the animated WebP decoder, option digests, chained transformations. */
@RunWith(RobolectricTestRunner.class)
public class ImageHelpersTest {

    @Test
    public void drawableResourceHandsOutFreshDrawables() {
        // Worked: 4×3 pixels at 4 bytes each for ARGB_8888 gives the 48 bytes checked below.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        // The width and height passed are 0, so the result comes from the drawable itself.
        Resource<?> resource = new DrawableDecoder().decode(drawable, 0, 0, new Options());
        // A new drawable each time, on the same bitmap.
        assertNotSame(drawable, resource.get());
        assertSame(bitmap, ((BitmapDrawable) resource.get()).getBitmap());
        assertEquals(4 * 3 * 4, resource.getSize());
    }

    /**
     * NATIVE graphics mode makes Robolectric run real native graphics code, which decoding into an
     * AnimatedImageDrawable relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void animatedWebpDecodedStillImagesRefused() throws Exception {
        // The stream decoder wraps an AnimatedWebpDecoder built from a header parser list and an
        // array pool.
        AnimatedWebpDecoder.StreamWebpDecoder decoder = new AnimatedWebpDecoder.StreamWebpDecoder(new AnimatedWebpDecoder(
                Collections.singletonList(new DefaultImageHeaderParser()), new LruArrayPool()));
        // Two 8x8 frames (made with ffmpeg's libwebp_anim).
        byte[] webp = Base64.getDecoder().decode("UklGRoQAAABXRUJQVlA4WAoAAAACAAAABwAABwAAQU5JTQYAAAD/////AABBTk1GKAAAAAAAAAAAAAcAAAcAAMgAAAJWUDhMDwAAAC8HwAEABxD1j/4HIqL/AQBBTk1GKAAAAAAAAAAAAAcAAAcAAMgAAABWUDhMDwAAAC8HwAEABxDR//4HIqL/AQA=");
        assertTrue(decoder.canHandle(new ByteArrayInputStream(webp), new Options()));
        Resource<?> resource = decoder.decode(new ByteArrayInputStream(webp), 8, 8, new Options());
        assertTrue(resource.get() instanceof AnimatedImageDrawable);
        // Worked: 8×8 pixels × 4 bytes × 2 frames = 512 bytes.
        assertEquals(8 * 8 * 4 * 2, resource.getSize());

        // A relative path, resolved from the working directory of the test run.
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/data/files/old.png"));
        assertFalse(decoder.canHandle(new ByteArrayInputStream(png), new Options()));
        try {
            // Decoding a still image must throw IOException. If it returns normally, fail ends the
            // test.
            decoder.decode(new ByteArrayInputStream(png), 16, 16, new Options());
            fail("a still image passed as animated");
        } catch (IOException expected) {
        }
    }

    @Test
    public void optionsDigestTheirValuesAndFallBackToDefaults() throws Exception {
        // An option with key "size" and default 1, whose updater digests the key bytes and then
        // the value's low byte.
        Option<Integer> size = new Option<>("size", 1, (key, value, digest) -> {
            digest.update(key);
            digest.update(value.byteValue());
        });
        Options options = new Options();
        // An option that was never set yields its default.
        assertEquals(Integer.valueOf(1), options.get(size));
        options.values.put(size, 5);
        // The "plain" option gets no digest updater, and the expected digest shows that its value
        // adds nothing.
        options.values.put(Option.of("plain", "x"), "y");
        MessageDigest digest = MessageDigest.getInstance("MD5");
        options.updateDiskCacheKey(digest);
        // Expected: the MD5 of the bytes of "size" followed by the single byte 5.
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(new byte[] {'s', 'i', 'z', 'e', 5}), digest.digest());
    }

    /**
     * A resource whose only state is whether recycle was called.
     */
    static final class Res implements Resource<Object> {
        boolean recycled;

        @NonNull @Override public Class<Object> getResourceClass() { return Object.class; }
        @NonNull @Override public Object get() { return this; }
        @Override public int getSize() { return 1; }
        @Override public void recycle() { recycled = true; }
    }

    /** A step giving out (or its input) that digests its name. */
    static Transformation<Object> step(String name, Res out) {
        // With a null out, the step returns its input unchanged.
        return new Transformation<Object>() {
            @NonNull @Override
            public Resource<Object> transform(@NonNull Context c, @NonNull Resource<Object> in, int w, int h) {
                return out == null ? in : out;
            }

            @Override public void updateDiskCacheKey(@NonNull MessageDigest digest) {
                digest.update(name.getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    @Test
    public void chainRecyclesOnlyDroppedIntermediates() throws Exception {
        Res input = new Res();
        Res first = new Res();
        Res last = new Res();
        Transformation<Object> a = step("a", first);
        Transformation<Object> b = step("b", last);
        // Worked: input goes to first through a, passes the middle step untouched, then becomes
        // last through b. Only first is an intermediate that gets dropped. The input belongs to
        // the caller and last is the result.
        assertSame(last, new MultiTransformation<>(a, step("", null), b).transform(RuntimeEnvironment.getApplication(), input, 8, 8));
        assertTrue(first.recycled);
        assertFalse(input.recycled || last.recycled);
        // The chain's digest is its steps' digests in order.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // Steps b then a digest "b" then "a", so the result equals the MD5 of "ba".
        new MultiTransformation<>(b, a).updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("MD5").digest("ba".getBytes(StandardCharsets.UTF_8)), digest.digest());
    }
}
