/*
 * Turns an activity window edge-to-edge. Content is laid out behind the status and navigation
 * bars, both bars are made transparent, their icon appearance is set, and an insets listener on
 * the decor view pads the content back in from chosen edges only. The three setup methods share
 * that sequence but differ in which bar each flag controls and in which listener they install:
 * horizontal only, left/right/bottom, or top/left/right. The Auto variants derive icon appearance
 * from SdkManager.isDarkTheme(), and the $default variants fill omitted flags from a bit mask
 * before delegating.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;
import app.ui.SdkManager;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;

public final class EdgeToEdgeKt {
    public static final void setEdgeToEdge(@NotNull AppCompatActivity activity, boolean darkIcons) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Passing false lets content draw under the system bars, which is what makes the
        // transparent bar colors and the listener's padding meaningful.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        // A color of 0 is fully transparent, so content behind the bars shows through.
        activity.getWindow().setNavigationBarColor(0);
        activity.getWindow().setStatusBarColor(0);

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
            activity.getWindow(),
            activity.getWindow().getDecorView()
        );
        // True requests dark icons suited to a light background, and here one flag drives both
        // bars.
        controller.setAppearanceLightStatusBars(darkIcons);
        controller.setAppearanceLightNavigationBars(darkIcons);

        // Setting a listener on the decor view replaces any listener set earlier by another of
        // these methods, so the last call decides which edges get padding.
        ViewCompat.setOnApplyWindowInsetsListener(
            activity.getWindow().getDecorView(),
            (v, insets) -> applyHorizontalInsets(v, insets)
        );
    }

    public static /* synthetic */ void setEdgeToEdge$default(
        AppCompatActivity activity,
        boolean z,
        int n,
        Object object
    ) {
        // Bit 1 of the mask marks darkIcons as omitted, and an omitted value defaults to true.
        if ((n & 1) != 0) {
            z = true;
        }
        setEdgeToEdge(activity, z);
    }

    public static final void setEdgeToEdgeSystemBars(
        @NotNull AppCompatActivity activity,
        boolean z,
        boolean z2
    ) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.getWindow().setNavigationBarColor(0);
        activity.getWindow().setStatusBarColor(0);

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
            activity.getWindow(),
            activity.getWindow().getDecorView()
        );
        controller.setAppearanceLightStatusBars(z);
        controller.setAppearanceLightNavigationBars(z2);

        ViewCompat.setOnApplyWindowInsetsListener(
            activity.getWindow().getDecorView(),
            (v, insets) -> applyLeftRightBottomInsets(v, insets)
        );
    }

    public static /* synthetic */ void setEdgeToEdgeSystemBars$default(
        AppCompatActivity activity,
        boolean z,
        boolean z2,
        int n,
        Object object
    ) {
        // Bit 1 stands for the first flag and bit 2 for the second, and each omitted flag defaults
        // to false; for example, mask 3 gives (false, false).
        if ((n & 1) != 0) {
            z = false;
        }
        if ((n & 2) != 0) {
            z2 = false;
        }
        setEdgeToEdgeSystemBars(activity, z, z2);
    }

    public static final void setEdgeToEdgeAuto(@NotNull AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Dark icons are requested only when the theme is not dark.
        setEdgeToEdge(activity, !SdkManager.isDarkTheme());
    }

    public static final void setEdgeToEdgeAutoStyle(@NotNull AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Navigation bar icons are always left non-light here, whatever the theme.
        setEdgeToEdgeSystemBars(activity, !SdkManager.isDarkTheme(), false);
    }

    public static final void setEdgeToEdgeNoBottom(@NotNull AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        setEdgeToEdgeSystemBars(activity, !SdkManager.isDarkTheme(), false);
    }

    public static final void setEdgeToEdgeFlags(
        @NotNull AppCompatActivity activity,
        boolean z,
        boolean z2
    ) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.getWindow().setNavigationBarColor(0);
        activity.getWindow().setStatusBarColor(0);

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
            activity.getWindow(),
            activity.getWindow().getDecorView()
        );
        // The flag order is reversed relative to setEdgeToEdgeSystemBars: the first flag controls
        // the navigation bar and the second the status bar.
        controller.setAppearanceLightNavigationBars(z);
        controller.setAppearanceLightStatusBars(z2);

        ViewCompat.setOnApplyWindowInsetsListener(
            activity.getWindow().getDecorView(),
            (v, insets) -> applyTopLeftRightInsets(v, insets)
        );
    }

    public static /* synthetic */ void setEdgeToEdgeFlags$default(
        AppCompatActivity activity,
        boolean z,
        boolean z2,
        int n,
        Object object
    ) {
        // Omitted flags default to false for the navigation bar and true for the status bar; for
        // example, mask 2 with z true gives (true, true).
        if ((n & 1) != 0) {
            z = false;
        }
        if ((n & 2) != 0) {
            z2 = true;
        }
        setEdgeToEdgeFlags(activity, z, z2);
    }

    public static final WindowInsetsCompat applyTopLeftRightInsets(
        View view,
        WindowInsetsCompat windowInsets
    ) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // The top padding keeps content below the status bar, while bottom padding 0 lets it
        // extend under the navigation bar; any padding the view already had is overwritten.
        view.setPadding(insets.left, insets.top, insets.right, 0);
        // Returning the insets unconsumed lets them keep dispatching to child views.
        return windowInsets;
    }

    public static final WindowInsetsCompat applyLeftRightBottomInsets(
        View view,
        WindowInsetsCompat windowInsets
    ) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Top padding is 0, so content draws under the status bar while staying clear of the
        // bottom system bar.
        view.setPadding(insets.left, 0, insets.right, insets.bottom);
        return windowInsets;
    }

    public static final WindowInsetsCompat applyHorizontalInsets(
        View view,
        WindowInsetsCompat windowInsets
    ) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Only the side insets are applied, so content runs under both the top and bottom bars.
        view.setPadding(insets.left, 0, insets.right, 0);
        return windowInsets;
    }

    public static final void setLightStatusBar(@NotNull AppCompatActivity activity, boolean z) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // A light status bar gets a transparent background; otherwise the other constant color is
        // used instead of transparency.
        activity.getWindow().setStatusBarColor(z ? 0 : -16777216);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
            activity.getWindow(),
            activity.getWindow().getDecorView()
        );
        // Unlike the edge-to-edge setters, this leaves decor fitting, the navigation bar and the
        // insets listener untouched.
        controller.setAppearanceLightStatusBars(z);
    }

    public static /* synthetic */ void setLightStatusBar$default(
        AppCompatActivity activity,
        boolean z,
        int n,
        Object object
    ) {
        // An omitted z defaults to true.
        if ((n & 1) != 0) {
            z = true;
        }
        setLightStatusBar(activity, z);
    }
}
