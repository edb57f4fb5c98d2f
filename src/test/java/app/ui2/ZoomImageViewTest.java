/*
 * Sends synthetic touch events to a ZoomImageView that shows a TemplateImageModel, and checks that
 * one-finger drags, two-finger turns and pinches write the translation, rotation and scale to the
 * model, with translation in template pixels.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pelrevio.cam.dr.AppRun;

import app.template.TemplateImageModel;

/** Move, rotate and pinch on a template picture update its model (template pixels). */
@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void gesturesUpdateTheTemplateModel() {
        TemplateImageModel model = new TemplateImageModel();
        model.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // With imageScale 2 the view draws 2 screen pixels per template pixel, so screen movements
        // are halved before they reach the model.
        model.imageScale = 2f;
        model.templatePixelWidth = 100f;
        model.templatePixelHeight = 100f;
        ZoomImageView view = new ZoomImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(model);   // fills the template: scale 2, centred at (100, 100)

        // One finger moves by (20, 40) screen pixels: (10, 20) template pixels.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 30, 50);
        touch(view, MotionEvent.ACTION_UP, 30, 50);
        // Worked: the template centre starts at (50, 50), and (50 + 10, 50 + 20) gives (60, 70).
        assertEquals(60f, model.translateX, 0.01f);
        assertEquals(70f, model.translateY, 0.01f);

        // Two fingers turn a quarter round their midpoint.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // The second pointer goes down at index 1, packed into the action's pointer-index bits.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The line between the fingers turns from (100, 0) to (0, 100), which is 90 degrees. The
        // midpoint stays at (150, 100).
        touch(view, MotionEvent.ACTION_MOVE, 150, 50, 150, 150);
        assertEquals(90f, model.rotation, 0.01f);
        // The midpoint did not move, so the translation is unchanged.
        assertEquals(60f, model.translateX, 0.01f);

        // They spread from 100 to 200 (past the platform's minimum span: the pinch starts), then to
        // 400 px apart: twice the size.
        touch(view, MotionEvent.ACTION_MOVE, 150, 0, 150, 200);
        touch(view, MotionEvent.ACTION_MOVE, 150, -100, 150, 300);
        // The scale is the span ratio from where the pinch began: 400 / 200 = 2.
        assertEquals(2f, model.scale, 0.01f);
        assertEquals(90f, model.rotation, 0.01f);
        // The midpoint is still (150, 100), so neither the rotation nor the translation changes.
        assertEquals(70f, model.translateY, 0.01f);
    }

    /**
     * Builds one MotionEvent from x,y pairs, gives each pointer its index as id, sends it to the
     * view and returns it to the pool.
     */
    private static void touch(ZoomImageView view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
