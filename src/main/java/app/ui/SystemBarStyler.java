/*
 * On API 29 and up, lays the window out behind the system bars, colors both bars from their styles
 * and tokens, and sets bar appearance through WindowInsetsHelper.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import org.jetbrains.annotations.NotNull;
import android.view.View;
import android.view.Window;

@RequiresApi(29)
public final class SystemBarStyler implements WindowStyler {
    @Override // app.ui.WindowStyler
    @DoNotInline
    public void applyWindowStyle(@NotNull SystemBarStyle statusBarStyle, @NotNull SystemBarStyle navigationBarStyle, @NotNull Window window, @NotNull View view, boolean statusBarToken, boolean navigationBarToken) {
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(view, "view");
        WindowUtils.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getColor(statusBarToken));
        window.setNavigationBarColor(navigationBarStyle.getColor(navigationBarToken));
        window.setStatusBarContrastEnforced(false);
        // Status bar contrast enforcement is always turned off; navigation bar enforcement is on
        // only when the navigation style is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.getStyle() == 0);
        WindowInsetsHelper controller = new WindowInsetsHelper(window, view);
        // A true token turns the light-appearance flag off for that bar, and a false token turns
        // it on.
        controller.setAppearanceLightStatusBars(!statusBarToken);
        controller.setAppearanceLightNavigationBars(!navigationBarToken);
    }
}
