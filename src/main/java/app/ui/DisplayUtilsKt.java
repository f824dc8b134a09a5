/*
 * Converts between dp, sp and pixel values and reads screen size, density and status bar height.
 * Each value comes from a static helper that takes a Context, Fragment or View. Every helper
 * rejects a null first argument before reading anything, then reads the DisplayMetrics of that
 * object's Resources, so results follow the current configuration. Float-to-int conversions
 * truncate toward zero, except in spToPxRounded. Fragment helpers that go through getActivity()
 * return 0 when the fragment has no activity instead of throwing. No state is kept between calls.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

@SourceDebugExtension("SMAP\nDisplayUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DisplayUtils.kt\ncom/example/im/base/utilExt/DisplayUtilsKt\n*L\n1#1,96:1\n27#1:97\n29#1:98\n31#1:99\n33#1:100\n35#1:101\n37#1:102\n39#1:103\n27#1:104\n29#1:105\n31#1:106\n33#1:107\n35#1:108\n37#1:109\n39#1:110\n35#1:111\n*S KotlinDebug\n*F\n+ 1 DisplayUtils.kt\ncom/example/im/base/utilExt/DisplayUtilsKt\n*L\n44#1:97\n46#1:98\n47#1:99\n48#1:100\n49#1:101\n50#1:102\n51#1:103\n53#1:104\n55#1:105\n56#1:106\n57#1:107\n58#1:108\n59#1:109\n60#1:110\n69#1:111\n*E\n")
public final class DisplayUtilsKt {
    /**
     * Density is the dp-to-pixel scale factor; 2.0 means one dp spans two pixels. The conversion
     * helpers below multiply or divide by this same value.
     */
    public static final float getDensity(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Height in pixels from the current display metrics, so it changes when the configuration
     * changes, for example on rotation.
     */
    public static final int getScreenHeightContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Unlike the conversion helpers, this goes through Fragment.getResources(), which requires the
     * fragment to be attached and throws otherwise rather than returning 0.
     */
    public static final int getScreenHeightFragment(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return fragment.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenHeightView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return view.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenWidthContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Same attachment requirement as getScreenHeightFragment; a detached fragment throws here
     * instead of giving 0.
     */
    public static final int getScreenWidthFragment(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return fragment.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenWidthView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return view.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * thisContext only supplies the density for the fallback value; the resource lookup itself
     * uses the application context of the second argument.
     */
    public static final int getStatusBarHeight(@NotNull Context thisContext, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(thisContext, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        //上下文中获取资源对象
        Resources resources = context.getApplicationContext().getResources();
        //获取状态栏的高度的资源id
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimension, so any positive id
        // is read as whole pixels. Otherwise the fallback divides 50 by density: at density 2.0
        // that gives 25, and at 3.0 it gives 16.67, truncated to 16.
        return identifier > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(identifier)
                : (int) (50 / thisContext.getResources().getDisplayMetrics().density);
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels and makes any nonzero size at
     * least one pixel; an unknown id throws Resources.NotFoundException.
     */
    public static final int dimenResToPxContext(@NotNull Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getResources().getDimensionPixelSize(i);
    }

    public static final int dimenResToPxFragment(@NotNull Fragment fragment, int i) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // getActivity() is null before the fragment is attached and after it is detached; in that
        // case the result is 0 rather than an exception.
        Context context = fragment.getActivity();
        return context != null ? context.getResources().getDimensionPixelSize(i) : 0;
    }

    public static final int dimenResToPxView(@NotNull View view, int i) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        // Throws if getContext() returned null, instead of dereferencing it on the next line.
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context.getResources().getDimensionPixelSize(i);
    }

    public static final int dpIntToPxContext(@NotNull Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Truncates rather than rounds: 3 dp at density 2.625 gives 7.875, which is returned as 7.
        return (int) (i * context.getResources().getDisplayMetrics().density);
    }

    public static final int dpIntToPxFragment(@NotNull Fragment fragment, int i) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context = fragment.getActivity();
        // Same arithmetic as dpIntToPxContext, but gives 0 when the fragment has no activity.
        return context != null ? (int) (i * context.getResources().getDisplayMetrics().density) : 0;
    }

    public static final int dpIntToPxView(@NotNull View view, int i) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return (int) (i * context.getResources().getDisplayMetrics().density);
    }

    public static final int dpToPxContext(@NotNull Context context, float f) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Fractional sizes are truncated too: 0.5 dp at density 3.0 gives exactly 1, but 0.3 dp at
        // density 1.5 gives 0.45, which becomes 0, so very small sizes can disappear.
        return (int) (f * context.getResources().getDisplayMetrics().density);
    }

    public static final int dpToPxFragment(@NotNull Fragment fragment, float f) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context = fragment.getActivity();
        return context != null ? (int) (f * context.getResources().getDisplayMetrics().density) : 0;
    }

    public static final int dpToPxView(@NotNull View view, float f) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return (int) (f * context.getResources().getDisplayMetrics().density);
    }

    public static final float pxToDpContext(@NotNull Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Inverse of the dp helpers, without rounding: 7 px at density 2.625 gives about 2.667 dp,
        // which is returned as a float.
        return i / context.getResources().getDisplayMetrics().density;
    }

    public static final float pxToDpFragment(@NotNull Fragment fragment, int i) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context = fragment.getActivity();
        // Returns 0.0f when the fragment has no activity.
        return context != null ? i / context.getResources().getDisplayMetrics().density : 0.0f;
    }

    public static final float pxToDpView(@NotNull View view, int i) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return i / context.getResources().getDisplayMetrics().density;
    }

    public static final float pxToSpContext(@NotNull Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // scaledDensity is density times the user's font scale, so the same pixel count maps to
        // fewer sp when larger text is chosen. For example, 30 px at density 2.0 and font scale
        // 1.5 gives 10 sp.
        return i / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static final float pxToSpFragment(@NotNull Fragment fragment, int i) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context = fragment.getActivity();
        return context != null ? i / context.getResources().getDisplayMetrics().scaledDensity : 0.0f;
    }

    public static final float pxToSpView(@NotNull View view, int i) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return i / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static final int spToPxContext(@NotNull Context context, float f) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Truncates like the dp helpers: 14 sp at scaledDensity 2.625 gives 36.75, which is
        // returned as 36.
        return (int) (f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static final int intSpToPxFragment(@NotNull Fragment fragment, int i) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context = fragment.getActivity();
        // Fragment form of intSpToPxContext; it gives 0 when there is no activity.
        return context != null ? (int) (i * context.getResources().getDisplayMetrics().scaledDensity) : 0;
    }

    public static final int intSpToPxView(@NotNull View view, int i) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return (int) (i * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static final int spToPxFragment(@NotNull Fragment fragment, float f) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context = fragment.getActivity();
        return context != null ? (int) (f * context.getResources().getDisplayMetrics().scaledDensity) : 0;
    }

    public static final int spToPxView(@NotNull View view, float f) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return (int) (f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    // Rounds half away from zero
    public static final int spToPxRounded(@NotNull Context context, float f) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The half is added with the sign of f before the cast truncates toward zero. At
        // scaledDensity 3.0, 1.3 sp gives 3.9 + 0.5 = 4.4, so 4, and -1.3 sp gives -4.4, so -4.
        // For 0.5 sp the sum is 1.5 + 0.5 = 2, where plain truncation would give 1.
        return (int) (context.getResources().getDisplayMetrics().scaledDensity * f + (f >= 0.0F ? 1 : -1) * 0.5F);
    }

    public static final int intSpToPxContext(@NotNull Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Same result as spToPxContext for a whole-number input; the int is widened to float
        // before the multiply.
        return (int) (i * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
