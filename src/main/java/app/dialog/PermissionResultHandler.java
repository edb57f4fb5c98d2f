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
    public final void onActivityResult(Object o) {
        AndroidPermissionHelper ref = (AndroidPermissionHelper) target;
        Iterator<?> it = ((Map<?, ?>) o).keySet().iterator();
        boolean allGranted = true;
        while (it.hasNext()) {
            boolean granted = (Boolean) ((Map<?, ?>) o).get(it.next());
            if (!granted) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            ref.onGranted();
        } else if (ref.fallback != null) {
            ((FilterChangeListener) ref.fallback).onFilterChanged(null);
        }
    }

    public PermissionResultHandler(Object target) {
        this.target = target;
    }
}
