/*
 * Inflates the activity_splash layout and binds its FrameLayout root and splash image. inflate
 * requires insert_container and splash_image, in that order, and throws on the first one absent.
 * Only splashImage is kept as a field.
 */
package com.pelrevio.cam.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrevio.cam.dr.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, unlike the ConstraintLayout roots of the other screens.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView splashImage;

    public ActivitySplashBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView splashImage) {
        this.rootLayout = rootLayout;
        this.splashImage = splashImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so rootView is the layout's own root; attaching to parent, when
        // asked, is done on the next line.
        View rootView = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId: {
            // insert_container only has to exist; no reference is kept.
            id = R.id.insert_container;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.splash_image;
            ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
            if (splashImage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new ActivitySplashBinding((FrameLayout) rootView, splashImage);
        }
        // Reached only through a break; the message names the missing id by its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
