/*
 * Resolves color, drawable, dimension and string resource ids into values through a given
 * Activity, Context or Fragment. Each method first rejects a null owner argument and then calls
 * either ContextCompat or the context's Resources. The Fragment variants go through
 * requireContext(), so they need the fragment to be attached. colorOf and fragmentDrawable hand
 * off to the Context variants instead of repeating the lookup.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.annotation.DimenRes;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.StringRes;

public final class ContextResourcesKt {
    public static final int activityColor(@NotNull Activity activity, @ColorRes int n) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return ContextCompat.getColor(activity, n);
    }

    public static final int contextColor(@NotNull Context context, @ColorRes int n) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getColor(context, n);
    }

    public static final int fragmentColor(@NotNull Fragment fragment, @ColorRes int n) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // requireContext() throws instead of returning null when the fragment has no context, so a
        // call before attach or after detach fails rather than yielding a color.
        return ContextCompat.getColor(fragment.requireContext(), n);
    }

    /**
     * The resource id comes first and the context second here, the reverse of the color and
     * drawable helpers, and the result is the dimension converted to a whole pixel count.
     */
    public static final int dimensionPixelSize(@DimenRes int res, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getResources().getDimensionPixelSize(res);
    }

    @Nullable
    public static final Drawable activityDrawable(@NotNull Activity activity, @DrawableRes int n) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The result may be null because ContextCompat.getDrawable is nullable, so callers must
        // handle that.
        return ContextCompat.getDrawable(activity, n);
    }

    @Nullable
    public static final Drawable contextDrawable(@NotNull Context context, @DrawableRes int n) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getDrawable(context, n);
    }

    @Nullable
    public static final Drawable fragmentDrawable(@NotNull Fragment fragment, @DrawableRes int n) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        return contextDrawable(requireContext, n);
    }

    /**
     * Unlike dimensionPixelSize, this keeps the fractional pixel value; for example, a dimension
     * resolving to 10.5 pixels stays 10.5 rather than becoming a whole pixel count.
     */
    public static final float dimensionOf(@DimenRes int n, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getResources().getDimension(n);
    }

    @androidx.annotation.ColorRes
    public static final int colorOf(@ColorRes int n, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return contextColor(context, n);
    }

    @NotNull
    public static final String stringOf(@StringRes int n, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The check enforces the non-null return contract declared on this method.
        String string = context.getString(n);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
