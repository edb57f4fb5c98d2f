/*
 * Helpers around Glide request managers. findActivity walks a Context's wrapper chain down to an
 * Activity. The two walkers map each fragment's root view to its fragment, recursing into child
 * fragments, and write into a map the caller supplies, such as the temp maps. The get overloads
 * return Glide.with for the host they are given. Nothing in this class clears the temp maps.
 */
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
    public final Map<View, Fragment> tempViewToSupportFragment = new HashMap<>();
    /** Root view of each platform fragment, filled for one lookup. */
    public final Map<View, android.app.Fragment> tempViewToFragment = new HashMap<>();
    /**
     * Its register() does nothing, so holding it triggers no waiting.
     */
    public final ActivityWaiter frameWaiter = new ActivityWaiter();

    /** The activity behind context, unwrapping ContextWrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        // Each pass either returns the Activity, stops at a context that is not a wrapper, or
        // moves to the base context. A null base context ends the loop with null.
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

    /**
     * A null collection adds nothing. A fragment without a view is skipped together with all of
     * its children.
     */
    public static void findAllSupportFragmentsWithViews(Collection<Fragment> fragments, Map<View, Fragment> result) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            // Nested fragments are collected into the same map. If two fragments report the same
            // view, the later put replaces the earlier one.
            findAllSupportFragmentsWithViews(fragment.getChildFragmentManager().getFragments(), result);
        }
    }

    public void findAllFragmentsWithViews(android.app.FragmentManager manager, Map<View, android.app.Fragment> result) {
        // FragmentManager.getFragments on the platform class exists only from API 26, so nothing
        // is collected on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        for (android.app.Fragment fragment : manager.getFragments()) {
            if (fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                // Only fragments that have a view are recursed into, which matches the
                // support-fragment walk.
                findAllFragmentsWithViews(fragment.getChildFragmentManager(), result);
            }
        }
    }

    public RequestManager get(Context context) {
        return Glide.with(context);
    }

    public RequestManager get(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public RequestManager get(Activity activity) {
        return Glide.with(activity);
    }

    public RequestManager supportFragmentGet(Context context, FragmentManager manager, Fragment fragment, boolean visible) {
        // The request manager is keyed on the fragment alone. The context, manager and visibility
        // arguments are not used.
        return Glide.with(fragment);
    }

    public RequestManager fragmentGet(Activity activity, android.app.FragmentManager manager, android.app.Fragment fragment,
            boolean visible) {
        // This uses the host activity, not the platform fragment, so requests follow the
        // activity's lifecycle.
        return Glide.with(activity);
    }
}
