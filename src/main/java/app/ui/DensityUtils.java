package app.ui;

import android.content.Context;
import android.content.res.Resources;

/** dp to pixels, on a context's screen or the system's, and a context's screen size in pixels. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static final class DensityConverter {
        private DensityConverter() {
        }

        public static int dpToPx(Context context, float dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        public static int dpToPx(float dp) {
            return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        }
    }
}
