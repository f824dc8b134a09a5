package app.ui;

import androidx.core.graphics.ColorUtils;
import androidx.annotation.ColorRes;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

/**
 * A utility class to manage the bar colors of a {@link Window}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WindowBarHelper {

    /**
     * Alpha out of 255 for the navigation bar scrim used below API 27; 128 is roughly half
     * opacity.
     */
    public static final int SCRIM_ALPHA = 128;

    /**
     * Sets the status and navigation bar colors of the window.
     *
     * <p>With {@code isLightTheme} set, the window no longer fits the system windows and both bars become
     * transparent. The given colors only decide whether the bars use a light appearance; a null or transparent
     * color falls back to the theme's {@code colorBackground}.
     *
     * @param window             the Window to edit
     * @param isLightTheme       whether the bars are made transparent
     * @param statusBarColor     the color used to decide the status bar appearance
     * @param navigationBarColor the color used to decide the navigation bar appearance
     */
    public static void applyBarColors(
            @NonNull Window window,
            boolean isLightTheme,
            @Nullable @ColorRes Integer statusBarColor,
            @Nullable @ColorRes Integer navigationBarColor) {
        // The color is compared as a color value: both null and fully transparent count as "not
        // given" and take the fallback.
        boolean shouldSetStatusBarColor = statusBarColor == null || statusBarColor == Color.TRANSPARENT;
        boolean shouldSetNavigationBarColor = navigationBarColor == null || navigationBarColor == Color.TRANSPARENT;

        // The theme is looked up only when at least one bar needs the fallback; both bars then
        // share the same color.
        if (shouldSetStatusBarColor || shouldSetNavigationBarColor) {
            int color = ThemeColors.getColorOrDefault(window.getContext(), android.R.attr.colorBackground,
                    Color.BLACK);
            if (shouldSetStatusBarColor) statusBarColor = color;
            if (shouldSetNavigationBarColor) navigationBarColor = color;
        }

        // In the light theme content is laid out behind the bars, which is why both bars turn
        // transparent below.
        WindowUtils.setFitsSystemWindows(window, !isLightTheme);

        int statusBarColorFinal = getStatusBarColor(window.getContext(), isLightTheme);
        int navigationBarColorFinal = getNavigationBarColor(window.getContext(), isLightTheme);

        window.setStatusBarColor(statusBarColorFinal);
        window.setNavigationBarColor(navigationBarColorFinal);

        // The appearance comes from the requested or fallback color, not the final window color,
        // which is transparent in the light theme. Example: light theme with a white
        // colorBackground gives a transparent bar, and a light appearance.
        boolean statusBarLightTheme = ThemeColors.isColorLight(statusBarColor);
        boolean shouldApplyStatusBarContrast = needsContrastScrim(statusBarColorFinal, statusBarLightTheme);
        setStatusBarContrast(window, shouldApplyStatusBarContrast);

        boolean navigationBarLightTheme = ThemeColors.isColorLight(navigationBarColor);
        boolean shouldApplyNavigationBarContrast = needsContrastScrim(navigationBarColorFinal, navigationBarLightTheme);
        setNavigationBarContrast(window, shouldApplyNavigationBarContrast);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getNavigationBarColor(Context context, boolean isLightTheme) {
        // Below API 27 a light navigation bar is not supported, so a half-transparent theme color is used
        if (isLightTheme && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            // The scrim keeps light content behind the bar from hiding the navigation icons on
            // versions that cannot switch them dark.
            return ColorUtils.setAlphaComponent(
                    ThemeColors.getColorOrDefault(context, android.R.attr.navigationBarColor, Color.BLACK),
                    SCRIM_ALPHA);
        }
        // From API 27 the light theme uses a fully transparent bar; otherwise the theme's bar
        // color is used, or black if the theme has none.
        return isLightTheme
                ? Color.TRANSPARENT
                : ThemeColors.getColorOrDefault(context, android.R.attr.navigationBarColor, Color.BLACK);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getStatusBarColor(Context context, boolean isLightTheme) {
        // Unlike the navigation bar, there is no API-level branch here.
        return isLightTheme ? Color.TRANSPARENT :
                ThemeColors.getColorOrDefault(context, android.R.attr.statusBarColor, Color.BLACK);
    }


    public static void setNavigationBarContrast(
            @NonNull Window window,
            boolean shouldApplyContrast) {
        // True requests the light bar appearance, which draws dark icons.
        WindowUtils.getInsetsController(window, window.getDecorView()).setLightNavigationBars(shouldApplyContrast);
    }

    /**
     * Applies the bar colors, using the theme's background color to decide the bar appearance.
     */
    public static void setBarsLight(@NonNull Window window, boolean isLightTheme) {
        // Null colors force both bars onto the theme's colorBackground fallback.
        applyBarColors(window, isLightTheme, null, null);
    }

    /**
     * Returns true if the bar color is light, or if it is transparent and the fallback color is light.
     */
    public static boolean needsContrastScrim(int barColor, boolean isLightTheme) {
        // Example: a transparent final color with a light requested color returns true.
        return ThemeColors.isColorLight(barColor) || (barColor == Color.TRANSPARENT && isLightTheme);
    }

    public static void setStatusBarContrast(
            @NonNull Window window,
            boolean shouldApplyContrast) {
        WindowUtils.getInsetsController(window, window.getDecorView()).setLightStatusBars(shouldApplyContrast);
    }
}
