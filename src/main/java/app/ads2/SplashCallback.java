package app.ads2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import analytics.EventTracker;
import app.dialog.BaseAgreementDialog;
import app.dialog.BaseConfirmDialog;
import app.session.AppSession;
import app.user.PurchaseStatus;
import net.evtelin.VerifyTracker;

import com.pelrevio.cam.dr.book.DiaryBookEditorActivity;
import com.pelrevio.cam.dr.book.widget.DiaryBookSharedLayout;
import com.pelrevio.cam.dr.editor.EditorActivity;
import com.pelrevio.cam.dr.splash.SplashActivity;

/**
 * Dispatcher of dialog and share callbacks; kind selects the case:
 * 1 forwards a confirm to another listener, 2 shares a diary image, 3 confirms leaving the editor,
 * 4 is the splash consent (then starts the app's services).
 */
public final class SplashCallback implements BaseConfirmDialog.ConfirmListener,
        BaseAgreementDialog.DialogCallback, DiaryBookSharedLayout.SharedLayoutCallback {
    public final Object target;
    public final int kind;

    public SplashCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfirm(BaseConfirmDialog dialog) {
        switch (kind) {
            case 1:
                ((BaseConfirmDialog.ConfirmListener) target).onConfirm(dialog);
                break;
            case 3:
                EditorActivity.confirmExit((EditorActivity) target, dialog);
                break;
            default:
                break;
        }
    }

    /** Case 4: the user accepted the privacy agreement (dialog is null when none was shown). */
    @Override
    public final void onConfirm(BaseAgreementDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Consent is stored before the services start, because ad sessions refuse to load without
        // it.
        AdGate.INSTANCE.agree();
        initServices();
    }

    /** Case 2: the diary share card was drawn; share it as a PNG. */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        DiaryBookEditorActivity activity = (DiaryBookEditorActivity) target;
        activity.dismissLoading();
        // A null bitmap means the layout had no size. Loading is already dismissed, so nothing
        // else happens.
        if (bitmap == null) {
            return;
        }
        try {
            File dir = new File(activity.getCacheDir(), "share");
            // The result of mkdirs is ignored; a failure shows up as an exception when the file is
            // written.
            dir.mkdirs();
            File file = new File(dir, "diary.png");
            // The stream is closed before sharing, so the whole PNG is on disk. PNG ignores the
            // quality value.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The authority must match the FileProvider declared in the manifest, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(activity, "com.pelrevio.cam.dr.fileProvider", file);
            // Read permission is granted so that the receiving app can open the file in the cache.
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case 4, once consent is given: subscription status, attribution, the open ad (when the config
     * loaded before consent) and the splash wait timer.
     */
    public final void initServices() {
        SplashActivity activity = (SplashActivity) target;
        PurchaseStatus.INSTANCE.config.refresh();
        VerifyTracker verifyTracker = (VerifyTracker) EventTracker.getInstance().verifyTracker;
        verifyTracker.startTime = System.currentTimeMillis();
        verifyTracker.requestVerify();
        AdSession splashAd = AppSession.instance.splashAd;
        // This skips an ad already loading, for example one started when the config arrived, and
        // slots that cannot load.
        if (splashAd.adHolder == null && splashAd.canLoad()) {
            splashAd.start(false);
        }
        ((CountDownTimer) activity.splashTimer).start();
    }
}
