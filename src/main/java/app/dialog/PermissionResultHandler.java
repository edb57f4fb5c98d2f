/*
 * Plays several callback roles depending on how it is registered. As a confirm listener it
 * forwards the dialog to target cast to ConfirmListener. As an activity-result callback it treats
 * target as an AndroidPermissionHelper and the result as a map from permission to granted flag. It
 * must be built with the target that matches the role it will play.
 */
package app.dialog;

import androidx.activity.result.ActivityResultCallback;

import com.pelrevio.cam.dr.purchase.widget.VideoPlayView;

import java.util.Iterator;
import java.util.Map;

import app.policy.AndroidPermissionHelper;

public final class PermissionResultHandler implements BaseConfirmDialog.ConfirmListener, ActivityResultCallback, VideoPlayView.PrepareCallback {
    public final Object target;

    @Override
    public final void onConfirm(BaseConfirmDialog dialog) {
        ((BaseConfirmDialog.ConfirmListener) this.target).onConfirm(dialog);
    }

    @Override
    public final void onActivityResult(Object result) {
        AndroidPermissionHelper helper = (AndroidPermissionHelper) target;
        Iterator<?> it = ((Map<?, ?>) result).keySet().iterator();
        // An empty map leaves allGranted true, so onGranted is called; the loop stops at the first
        // denied entry.
        boolean allGranted = true;
        while (it.hasNext()) {
            // Unboxing a null value would throw, so each map value must be a non-null Boolean.
            boolean granted = (Boolean) ((Map<?, ?>) result).get(it.next());
            if (!granted) {
                allGranted = false;
                break;
            }
        }
        // On a denial, the fallback is cast to FilterChangeListener and called with null; when
        // fallback is null nothing happens.
        if (allGranted) {
            helper.onGranted();
        } else if (helper.fallback != null) {
            ((FilterChangeListener) helper.fallback).onFilterChanged(null);
        }
    }

    public PermissionResultHandler(Object target) {
        this.target = target;
    }
}
