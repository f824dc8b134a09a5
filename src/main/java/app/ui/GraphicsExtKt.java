/*
 * Turns a PorterDuff.Mode into a tinted color filter or into a transfer mode object. Both are
 * static helpers that take the mode as their first parameter, reject null through Intrinsics, and
 * then build a new object.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;

public final class GraphicsExtKt {
    @NotNull
    public static final PorterDuffColorFilter toColorFilter(@NotNull PorterDuff.Mode $this$toColorFilter, int tint) {
        Intrinsics.checkNotNullParameter($this$toColorFilter, "<this>");
        return new PorterDuffColorFilter(tint, $this$toColorFilter);
    }

    @NotNull
    public static final PorterDuffXfermode toXfermode(@NotNull PorterDuff.Mode $this$toXfermode) {
        Intrinsics.checkNotNullParameter($this$toXfermode, "<this>");
        return new PorterDuffXfermode($this$toXfermode);
    }
}
