/*
 * Provides static helpers that write a boolean or a boolean array into a PersistableBundle after
 * Kotlin-style null checks. The bundle and the array must be non-null or Intrinsics throws, while
 * the key may be null.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.RequiresApi;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.os.BaseBundle;
import android.os.PersistableBundle;

@RequiresApi(22)
public final class BundleHelper {

    /**
     * Singleton instance; both helpers are static and do not use it.
     */
    @NotNull
    public static final BundleHelper INSTANCE = new BundleHelper();

    @FunctionTarget
    @MethodAnnotation
    public static final void putBoolean2(@NotNull PersistableBundle persistableBundle, @Nullable String key, boolean value) {
        Intrinsics.checkNotNullParameter(persistableBundle, "persistableBundle");
        ((BaseBundle) persistableBundle).putBoolean(key, value);
    }

    @FunctionTarget
    @MethodAnnotation
    public static final void putBooleanArray2(@NotNull PersistableBundle persistableBundle, @Nullable String key, @NotNull boolean[] value) {
        Intrinsics.checkNotNullParameter(persistableBundle, "persistableBundle");
        Intrinsics.checkNotNullParameter(value, "value");
        ((BaseBundle) persistableBundle).putBooleanArray(key, value);
    }
}
