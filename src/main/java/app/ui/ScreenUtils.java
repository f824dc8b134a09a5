/*
 * Keeps display metrics in static fields and converts dp values to pixels, scaling horizontal
 * sizes against a 320 dp wide design. initScreenMetrics must run first, because until then density
 * is 0 and every conversion returns 0.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtils {
    public static int screenWidthPx, screenHeightPx, screenWidthDp, screenHeightDp;
    public static float density;

    // 按设计稿320dp宽度等比缩放后再转px
    public static int designToPx(float designDp) {
        // Example: on a 360 dp wide screen, 10 design dp becomes 10 * 360 / 320 = 11.25 dp before
        // dpToPx turns it into pixels.
        float scaled = (screenWidthDp == 320) ? designDp : designDp * screenWidthDp / 320.0F;
        return dpToPx(scaled);
    }

    // dp转px
    public static int dpToPx(float dp) { return (int)(dp * density + 0.5f); }

    // 初始化屏幕尺寸信息
    public static void initScreenMetrics(Context context) {
        // A null context returns early and leaves any previously stored values unchanged.
        if (context == null) return;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidthPx = metrics.widthPixels;
        screenHeightPx = metrics.heightPixels;
        density = metrics.density;
        // The cast truncates, so 1080 px at density 2.75 gives 392 dp rather than 392.7.
        screenWidthDp = (int)(screenWidthPx / density);
        screenHeightDp = (int)(screenHeightPx / density);
    }

    // 设置Padding：左右按设计稿宽度缩放，上下仅做dp转px
    public static void setScaledPadding(View v, float left, float top, float right, float bottom) {
        v.setPadding(designToPx(left), dpToPx(top), designToPx(right), dpToPx(bottom));
    }
}
