/*
 * Turns on edge-to-edge drawing for a ComponentActivity: it resolves a status bar style and a
 * navigation bar style, decides for each whether it is dark from the window's resources, and hands
 * both to a WindowStyler chosen by API level. The one- and two-style enable overloads route
 * through enable$default, which fills missing styles from BarStyle.DEFAULT before the
 * three-argument enable does the work. A non-null static controller replaces the API-based choice
 * for every later call.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

@SourceDebugExtension("SMAP\nEdgeToEdge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EdgeToEdge.kt\nandroidx/activity/EdgeToEdge\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,301:1\n1#2:302\n*E\n")
public final class EdgeToEdge {

    /**
     * When set, this is used instead of a new API-specific styler on each enable call; null
     * restores the API-based choice.
     */
    @InternalDebugOn
    public static WindowStyler controller;

    /**
     * Alpha 128 of 255 is about 50 percent opacity over dark gray; it is the second scrim in the
     * default navigation bar style.
     */
    public static final int DARK_SCRIM = Color.argb(128, 27, 27, 27);

    /**
     * Alpha 230 of 255 is about 90 percent opaque white; it is the first scrim in the default
     * navigation bar style.
     */
    public static final int LIGHT_SCRIM = Color.argb(230, 255, 255, 255);

    @MethodAnnotation
    public static void clearStyle() {
    }

    @MethodAnnotation
    public static void resetStyle() {
    }

    public static final int getDarkScrim() {
        return DARK_SCRIM;
    }

    public static final int getLightScrim() {
        return LIGHT_SCRIM;
    }

    @CallableOnly
    @ExportName(name = "enable")
    public static final void enable(@NotNull ComponentActivity componentActivity) {
        Intrinsics.checkNotNullParameter(componentActivity, "<this>");
        // Mask 3 sets both bits, so both bar styles come from the defaults.
        enable$default(componentActivity, null, null, 3, null);
    }

    // Bit 1 of the mask selects the default status bar style, bit 2 the default navigation bar style.
    public static void enable$default(ComponentActivity componentActivity, BarStyle systemBarStyle, BarStyle systemBarStyle2, int i, Object obj) {
        if ((i & 1) != 0) {
            // The default status style passes 0 for both int arguments, while the navigation
            // default passes the light and dark scrims.
            systemBarStyle = BarStyle.Companion.copy$default(BarStyle.DEFAULT, 0, 0, null, 4, null);
        }
        if ((i & 2) != 0) {
            systemBarStyle2 = BarStyle.Companion.copy$default(BarStyle.DEFAULT, LIGHT_SCRIM, DARK_SCRIM, null, 4, null);
        }
        enable(componentActivity, systemBarStyle, systemBarStyle2);
    }

    @CallableOnly
    @ExportName(name = "enable")
    public static final void enable(@NotNull ComponentActivity componentActivity, @NotNull BarStyle systemBarStyle) {
        Intrinsics.checkNotNullParameter(componentActivity, "<this>");
        Intrinsics.checkNotNullParameter(systemBarStyle, "statusBarStyle");
        // Mask 2 keeps the given status style and defaults only the navigation bar.
        enable$default(componentActivity, systemBarStyle, null, 2, null);
    }

    @CallableOnly
    @ExportName(name = "enable")
    public static final void enable(@NotNull ComponentActivity componentActivity, @NotNull BarStyle systemBarStyle, @NotNull BarStyle systemBarStyle2) {
        Intrinsics.checkNotNullParameter(componentActivity, "<this>");
        Intrinsics.checkNotNullParameter(systemBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(systemBarStyle2, "navigationBarStyle");
        View decorView = componentActivity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        Transformer<Resources, Boolean> isDark = systemBarStyle.isDark();
        Resources resources = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        // Darkness is evaluated once per bar against the decor view's resources, so it reflects
        // the configuration at call time.
        boolean booleanValue3 = isDark.invoke(resources).booleanValue();
        Transformer<Resources, Boolean> isDark2 = systemBarStyle2.isDark();
        Resources resources2 = decorView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
        boolean booleanValue4 = isDark2.invoke(resources2).booleanValue();
        WindowStyler windowStyler = controller;
        if (windowStyler == null) {
            // API 29 and up, 26 to 28, and below 26 each get their own styler, and a new instance
            // is made per call.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                windowStyler = new SystemBarStyler();
            } else if (sdkInt >= 26) {
                windowStyler = new Api26Controller();
            } else {
                windowStyler = new LegacyController();
            }
        }
        Window window = componentActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        windowStyler.applyWindowStyle(systemBarStyle, systemBarStyle2, window, decorView, booleanValue3, booleanValue4);
    }
}
