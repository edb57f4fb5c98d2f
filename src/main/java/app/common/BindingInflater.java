/*
 * Finds and inflates, by reflection, the ViewBinding class that belongs to a UI class. findBinding
 * walks from the class up its superclass chain. At each level it first tries a ViewBinding type
 * argument of that level's generic superclass, then the BINDINGS name table, so the nearest level
 * with either one wins. inflateWithParent then calls the binding's static inflate(LayoutInflater,
 * ViewGroup, boolean) and returns the result. inflate is the same call with no parent and no
 * attaching.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Inflates the view binding of a screen, dialog, fragment, adapter or widget class: the ViewBinding
 * type argument of the class or one of its superclasses, else the binding named for the class
 * below (classes that extend their base without a type argument).
 */
public final class BindingInflater {
    /**
     * Keys are binary class names as Class.getName returns them, so a nested class uses '$', as in
     * HomeTabWidget$TabAdapter. Values are fully qualified binding class names, which findBinding
     * loads only when a lookup hits them.
     */
    public static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        // Most keys share this package prefix; the two fragment entries use their own package.
        String app = "com.pelrevio.cam.dr.";
        String db = app + "databinding.";
        BINDINGS.put(app + "editor.EditorActivity", db + "ActivityEditorBinding");
        BINDINGS.put(app + "book.DiaryBookEditorActivity", db + "ActivityDiaryBookEditorBinding");
        BINDINGS.put(app + "album.AlbumActivity", db + "ActivityAlbumBinding");
        BINDINGS.put(app + "settings.FeedbackActivity", db + "ActivityFeedbackBinding");
        BINDINGS.put(app + "settings.OpeningRecordActivity", db + "ActivityOpeningRecordBinding");
        BINDINGS.put(app + "settings.OrderRequestRefundActivity", db + "ActivityOrderRequestRefundBinding");
        BINDINGS.put(app + "purchase.PurchaseActivity", db + "ActivityPurchaseBinding");
        BINDINGS.put(app + "settings.SettingsActivity", db + "ActivitySettingsBinding");
        BINDINGS.put(app + "settings.WebActivity", db + "ActivityWebBinding");
        BINDINGS.put(app + "swap.SplashSwapActivity", db + "ActivitySplashSwapBinding");
        BINDINGS.put(app + "swap.SplashSwapComposeActivity", db + "ActivitySplashSwapComposeBinding");
        BINDINGS.put(app + "swap.VideoFaceSwapDetailActivity", db + "ActivityHomeVideoFaceSwapDetailBinding");
        BINDINGS.put(app + "swap.VideoFaceSwapComposeActivity", db + "ActivityFaceSwapComposeBinding");
        BINDINGS.put(app + "swap.VideoFaceSwapResultActivity", db + "ActivityFaceSwapResultBinding");
        BINDINGS.put("app.fragment.HomeFragment", db + "FragmentHomeBinding");
        BINDINGS.put("app.fragment.VideoFaceSwapFragment", db + "FragmentHomeVideoFaceSwapBinding");
        BINDINGS.put(app + "home.widget.HomeTabWidget$TabAdapter", db + "AdapterHomeTabBinding");
        BINDINGS.put(app + "settings.widget.OrderRequestRefundAdapter", db + "AdapterListOrderRequestRefundBinding");
        BINDINGS.put(app + "purchase.retention.SubRetentionPage", db + "WidgetSubRetentionPageBinding");
        BINDINGS.put(app + "purchase.retention.SubRetentionSwapPage", db + "WidgetSubRetentionPageSwapBinding");
        BINDINGS.put(app + "purchase.widget.SubCountdownTipsWidget", db + "WidgetSubCountdownTipsBinding");
    }

    public static ViewBinding inflate(Class<?> cls, LayoutInflater inflater) {
        // The parent is null and attach is false, so the root view is created without being added
        // to any parent.
        return inflateWithParent(cls, inflater, null, false);
    }

    public static ViewBinding inflateWithParent(Class<?> cls, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        try {
            Class<?> binding = findBinding(cls);
            // A class with no binding at any level ends here with a clear message, instead of
            // failing later on a null class.
            if (binding == null) {
                throw new IllegalStateException("No view binding for " + cls.getName());
            }
            // getMethod finds only a public method with exactly these parameter types. A binding
            // without it throws NoSuchMethodException, which is wrapped below.
            Method method = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The method is static, so the receiver passed to invoke is null.
            return (ViewBinding) method.invoke(null, inflater, parent, attach);
        } catch (RuntimeException e) {
            // Runtime exceptions, including the IllegalStateException above, pass through
            // unchanged. Checked failures such as a class not found, a missing method or an
            // InvocationTargetException from inflate are wrapped.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot inflate the view binding of " + cls.getName(), e);
        }
    }

    public static Class<?> findBinding(Class<?> cls) throws ClassNotFoundException {
        // The walk stops at Object or at null, so a class with no match at any level gives null.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // Only a parameterized superclass carries type arguments. A raw extends gives a plain
            // Class, and that level goes straight to the table lookup.
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Type variables and parameterized arguments are not Class instances and are
                    // skipped. The first argument that is a ViewBinding subtype wins; for
                    // Base<Foo, XBinding> it is XBinding.
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            // The table is keyed by the level being checked, so a subclass of a listed class also
            // finds the entry once the walk reaches that class.
            String name = BINDINGS.get(c.getName());
            if (name != null) {
                // The class is loaded and initialised through the original class's loader.
                // ClassNotFoundException propagates to the caller.
                return Class.forName(name, true, cls.getClassLoader());
            }
        }
        return null;
    }
}
