/*
 * Runs one of several deferred actions. kind chooses both the action and the types that target and
 * arg are cast to, and a mismatch throws ClassCastException when the task runs. Kind 1 passes a
 * pay result to onPayResult, kind 3 ends a splash swap with the found bitmap, and kind 4 checks a
 * bitmap for faces. Every other kind, 2 included, saves a video with MediaSaver and then opens a
 * share sheet. Kind 4 and the default kind post their screen steps to the main thread themselves.
 */
package app.gpu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.pelrevio.cam.dr.swap.SplashSwapActivity;
import com.pelrevio.cam.dr.swap.SplashSwapComposeActivity;
import com.pelrevio.cam.dr.swap.VideoFaceSwapDetailActivity;

import org.json.JSONObject;

import java.io.File;

import app.core.AppContext;
import app.pay.PayApi;
import app.pay.PayRequest;
import app.pay.PayStatusCallback;
import app.state.AppState;
import app.tracking.DeviceIdHelper;
import editor.ActionRunnable;
import face.FaceDetector;
import media.save.MediaSaver;

/**
 * Runs one deferred action chosen by kind on target, with arg as its input.
 */
public final class CallbackTask implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public CallbackTask(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                onPayResult((PayRequest) target, (PayApi.PayResult) arg);
                break;
            case 3: {
                // One face found: the splash swap goes on to compose.
                SplashSwapActivity activity = (SplashSwapActivity) target;
                activity.dismissLoading();
                // The bitmap travels through the static AppState, not the intent; only the
                // is_from_splash flag goes in the extras.
                AppState.swapBitmap = (Bitmap) arg;
                activity.startActivity(new Intent(activity, SplashSwapComposeActivity.class).putExtra("is_from_splash", true));
                break;
            }
            case 4: {
                // Background: the video swap needs exactly one face.
                VideoFaceSwapDetailActivity activity = (VideoFaceSwapDetailActivity) target;
                Bitmap bitmap = (Bitmap) arg;
                // Only exactly one detected face counts as a match, so zero faces and two faces
                // both take the other branch.
                if (FaceDetector.lazyInstance.get().detectFaces(bitmap, 2).size() == 1) {
                    // The kind-4 ActionRunnable carries both the activity and the bitmap forward;
                    // the other branch passes only the activity.
                    AppContext.runOnMainThread(new ActionRunnable(activity, bitmap, 4));
                } else {
                    AppContext.runOnMainThread(new androidx.core.widget.d_2(activity, 6));
                }
                break;
            }
            default: {
                // Share: the video is saved to the gallery too, then the share sheet opens.
                final MediaSaver saver = (MediaSaver) target;
                final String path = (String) arg;
                // The save runs on the current thread before the share is posted, so the share
                // sheet opens only after save returns.
                saver.save(path);
                AppContext.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the activity held by the saver.
                        share(saver.activity, path);
                    }
                });
                break;
            }
        }
    }

    /** A paid or pending Alipay result is checked with the pay server; any other goes back to the host. */
    private static void onPayResult(PayRequest request, PayApi.PayResult result) {
        int status = result.resultStatus;
        // Example: status 2 with orderInfo present sends the status query and returns. Status 2
        // with a null orderInfo, or status 3, goes straight to requestPay.
        if ((status == 1 || status == 2 || status == 7) && result.orderInfo != null) {
            try {
                JSONObject json = new JSONObject();
                // The body carries a fixed app id, the Android id, and the merchant and trade
                // numbers from the order info.
                json.put("app_id", "YOUR_APP_ID");
                json.put("device_id", DeviceIdHelper.getAndroidId());
                json.put("out_trade_no", result.orderInfo.outTradeNo);
                json.put("trade_no", result.orderInfo.tradeNo);
                // PayStatusCallback receives both the request and the result, so the server's
                // answer is handled there rather than here.
                new PayStatusCallback(request, result).sendPost(json);
                return;
            } catch (Exception e) {
                // A JSON error falls through to requestPay below, so the host still gets the
                // result.
                e.printStackTrace();
            }
        }
        // Reached for any other status, for a null orderInfo, or after a failure above.
        request.host.requestPay(request.listener, result);
    }

    private static void share(Activity activity, String path) {
        try {
            // The authority has to match a FileProvider declared for the app. getUriForFile throws
            // IllegalArgumentException for a path outside the provider's configured roots, and the
            // catch below logs it.
            Uri uri = FileProvider.getUriForFile(activity, "com.pelrevio.cam.dr.fileProvider", new File(path));
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("video/mp4")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A null chooser title leaves the system default.
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
