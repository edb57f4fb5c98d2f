package com.pelrevio.cam.dr.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.home.HomeDataLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every binding class of this package through its own static inflate method, so a
 * layout that lacks a view the binding looks up, or holds it under another class, fails.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Inflating through a set-up activity gives the layouts the activity's context and theme.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The swap template pager is only built once the home data has loaded.
        HomeDataLoader.instance.videoSwapList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> names = bindingClassNames();
        assertTrue("no binding classes found", names.size() > 0);

        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(name);
            // A fresh parent for each binding, so views from one layout are never left behind for
            // the next.
            ViewGroup parent = new FrameLayout(activity);
            try {
                Method inflate = findInflate(type);
                if (inflate == null) {
                    continue; // bind(View) only: checked through the layout that includes it
                }
                // The three-argument form passes attachToParent false; the two-argument form is
                // for <merge> roots, which always attach to the parent.
                Object binding = inflate.getParameterCount() == 3
                        ? inflate.invoke(null, inflater, parent, false)
                        : inflate.invoke(null, inflater, parent);
                if (binding == null) {
                    failures.add(type.getSimpleName() + ": null binding");
                }
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + rootCause(e));
            }
        }
        assertTrue(failures.size() + " binding(s) failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    private static Method findInflate(Class<?> type) {
        try {
            return type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        } catch (NoSuchMethodException e) {
            try {
                return type.getMethod("inflate", LayoutInflater.class, ViewGroup.class); // <merge> root
            } catch (NoSuchMethodException e2) {
                return null;
            }
        }
    }

    private static String rootCause(Throwable t) {
        // Goes to the innermost cause, since the wrapper only says that inflate threw. It stops at
        // a cause that is its own cause, so it can't loop forever.
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t.toString();
    }

    /** The top-level classes compiled into this package (found on the class path). */
    private static List<String> bindingClassNames() throws Exception {
        String pkg = BindingInflateTest.class.getPackage().getName();
        // The TreeSet also sorts the names, so failures are listed in a stable order.
        Set<String> names = new TreeSet<>(); // a directory may be on the class path twice
        for (URL url : Collections.list(BindingInflateTest.class.getClassLoader()
                .getResources(pkg.replace('.', '/')))) {
            // Only directories on the file system are listed. A package found inside a jar yields
            // nothing, and the test then fails on "no binding classes".
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            for (File file : files == null ? new File[0] : files) {
                String fileName = file.getName();
                // Names with '$' are nested or anonymous classes and are skipped.
                if (fileName.endsWith("Binding.class") && !fileName.contains("$")) {
                    names.add(pkg + "." + fileName.substring(0, fileName.length() - ".class".length()));
                }
            }
        }
        return new ArrayList<>(names);
    }
}
