package imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the fragment or activity that hosts a view and hands out Glide's request manager for it.
 */
public final class RequestManagerRetriever {
    /** Root view of each support fragment, filled for one lookup. */
    public final Map<View, Fragment> f = new HashMap<>();
    /** Root view of each platform fragment, filled for one lookup. */
    public final Map<View, android.app.Fragment> g = new HashMap<>();
    public final ActivityWaiter i = new ActivityWaiter();

    /** The activity behind context, unwrapping ContextWrappers; null when there is none. */
    public static Activity a(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void c(Collection<Fragment> fragments, Map<View, Fragment> result) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            c(fragment.getChildFragmentManager().getFragments(), result);
        }
    }

    public void b(android.app.FragmentManager manager, Map<View, android.app.Fragment> result) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        for (android.app.Fragment fragment : manager.getFragments()) {
            if (fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                b(fragment.getChildFragmentManager(), result);
            }
        }
    }

    public RequestManager f(Context context) {
        return Glide.with(context);
    }

    public RequestManager g(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public RequestManager e(Activity activity) {
        return Glide.with(activity);
    }

    public RequestManager j(Context context, FragmentManager manager, Fragment fragment, boolean visible) {
        return Glide.with(fragment);
    }

    public RequestManager d(Activity activity, android.app.FragmentManager manager, android.app.Fragment fragment,
            boolean visible) {
        return Glide.with(activity);
    }
}
