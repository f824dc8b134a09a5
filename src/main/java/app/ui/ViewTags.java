/*
 * Helpers that read and write keyed View tags. The caller's type parameter drives an unchecked
 * cast, so a wrong type fails at the point of use with ClassCastException.
 */
package app.ui;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ViewTags {
    public static final SparseArray<WeakHashMap<View, WeakReference<?>>> viewReferences = new SparseArray<>();

    public static <T> T getViewTag(View view, int key) {
        return (T) view.getTag(key);
    }

    // Stores the new tag and returns the one it replaced.
    public static <T> T setViewTag(View view, T value, int key) {
        T oldValue = (T) view.getTag(key);
        view.setTag(key, value);
        return oldValue;
    }
}
