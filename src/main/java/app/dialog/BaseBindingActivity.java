/*
 * Provides a base activity that inflates the subclass's view binding, shows a loading dialog that
 * stays up for at least half a second, sends every resource lookup through a font-scale helper,
 * and drives in-app ads on resume. onCreate is final, inflates the binding and hands it to
 * setupBinding. showLoading and dismissLoading share loadingDialog and loadingShownAt, so a
 * dismissal is timed from the latest show. onResume does nothing for splash and purchase screens,
 * shows a cached ad on home and detail screens, and asks the ad manager to load one on every other
 * screen.
 */
package app.dialog;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ads2.AdSession;
import app.ads2.InnerAdManager;
import app.common.BindingInflater;
import app.core.AppContext;

import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.home.HomeDetailActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.splash.SplashActivity;
import com.pelrevio.cam.dr.splash.SplashBootActivity;
import com.pelrevio.cam.dr.splash.host.HotSplashActivity;
import com.pelrevio.cam.dr.swap.SplashSwapActivity;
import com.pelrevio.cam.dr.swap.SplashSwapComposeActivity;
import com.pelrevio.cam.dr.swap.VideoFaceSwapDetailActivity;

public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public LoadingDialog loadingDialog;
    public long loadingShownAt;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        // The flag is added before super.onCreate, so the window carries it before any content
        // exists; it keeps the window out of screenshots and off non-secure displays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // BindingInflater works out the binding from the runtime subclass, so the concrete class
        // must declare its ViewBinding type argument; the unchecked cast relies on that.
        binding = (T) BindingInflater.inflate(this.getClass(), this.getLayoutInflater());
        setContentView(binding.getRoot());
        setupBinding(binding);
    }

    public abstract void setupBinding(T binding);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity window, and clearing
        // binding afterwards stops views being held after destroy.
        this.dismissLoading();
        binding = null;
    }

    public final void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            // Showing on a finishing or destroyed activity would fail, so those states are
            // skipped; loadingShownAt is updated only when the dialog actually appears.
            if (!loadingDialog.isShowing() && !this.isFinishing() && !this.isDestroyed()) {
                loadingDialog.show();
                loadingShownAt = System.currentTimeMillis();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void dismissLoading() {
        // If the dialog was never shown, loadingShownAt is 0, elapse is huge and the dialog is
        // dismissed at once. Example: shown at t=1000 and dismissed at t=1200 gives elapse 200, so
        // a retry is posted 300 ms later, when elapse is 500 and the method falls through.
        long elapse = System.currentTimeMillis() - loadingShownAt;
        long minAlive = 500L;
        if (elapse < minAlive) {
            AppContext.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            }, minAlive - elapse);
            return;
        }
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // Nulling the field makes the next showLoading build a fresh dialog.
                loadingDialog = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale > 1.1F) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        return FontScaleHelper.getResources(super.getResources());
    }

    @Override
    public void onResume() {
        super.onResume();
        // These screens return before any ad logic, so they neither show nor preload an ad.
        if (this instanceof SplashActivity
                || this instanceof SplashSwapActivity
                || this instanceof SplashSwapComposeActivity
                || this instanceof SplashBootActivity
                || this instanceof HotSplashActivity
                || this instanceof PurchaseActivity
        ) {
            return;
        }
        if (this instanceof HomeActivity || this instanceof HomeDetailActivity || this instanceof VideoFaceSwapDetailActivity) {
            InnerAdManager manager = InnerAdManager.INSTANCE;
            // skipNextResume is a one-shot flag that suppresses exactly one resume and is cleared
            // here.
            if (manager.skipNextResume) {
                manager.skipNextResume = false;
            } else {
                AdSession session = manager.adSession;
                // only show an ad that was loaded within the last hour
                if (session != null && session.isAvailable()
                        && System.currentTimeMillis() - manager.loadedAt < DateUtils.HOUR_IN_MILLIS) {
                    manager.adSession.show();
                }
            }
        }
        else {
            // Other screens only ask the manager to load, so an ad can be ready when a home or
            // detail screen resumes.
            InnerAdManager.INSTANCE.loadAd();
        }
    }
}
