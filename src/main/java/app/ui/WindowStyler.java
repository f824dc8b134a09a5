/*
 * Single-method contract that applies the given status and navigation bar styles to a window and
 * view, with a separate dark-content flag for each bar.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import android.view.View;
import android.view.Window;

public interface WindowStyler {
    void applyWindowStyle(
            @NotNull SystemBarStyle statusBarStyle,
            @NotNull SystemBarStyle navigationBarStyle,
            @NotNull Window window,
            @NotNull View view,
            boolean statusBarDarkContentEnabled,
            boolean navigationBarDarkContentEnabled);
}
