/*
 * Runs one of two tasks by kind. Kind 3 turns a created order and its listener into a payment
 * request and starts an Alipay task in the background, passing arg as its string. Every other kind
 * draws the diary layout into a bitmap and hands it to the callback on the main thread.
 */
package anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelrevio.cam.dr.book.widget.DiaryBookSharedLayout;

import app.core.AppContext;
import app.pay.AlipayTask;
import app.pay.PayHost;
import app.pay.PayRequest;
import billing2.CreateOrderRequest;

/** Runs case kind on target: 0 draws the diary share card, 3 starts the Alipay payment. */
public final class SharedLayoutAnimator implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public SharedLayoutAnimator(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            CreateOrderRequest request = (CreateOrderRequest) target;
            // The order's listener must be a PayHost; its activity goes to the payment task.
            PayHost host = (PayHost) request.listener;
            AppContext.postOnBackground(new AlipayTask(new PayRequest(host, request.order), host.activity, (String) arg));
            return;
        }
        DiaryBookSharedLayout layout = (DiaryBookSharedLayout) target;
        DiaryBookSharedLayout.SharedLayoutCallback callback = (DiaryBookSharedLayout.SharedLayoutCallback) arg;
        // Stays null when the layout has zero width or height, and the callback then receives
        // null.
        Bitmap bitmap = null;
        if (layout.getWidth() > 0 && layout.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(bitmap));
        }
        Bitmap result = bitmap;
        // Hiding the layout and calling back happen on the main thread; result is a separate final
        // copy because bitmap is reassigned and cannot be captured by the lambda.
        AppContext.runOnMainThread(() -> {
            layout.setVisibility(View.GONE);
            callback.onBitmapReady(result);
        });
    }
}
