/*
 * Small conversions based on display metrics.
 */
package com.prilara.im.kit.third.utils;

import android.content.Context;
import android.content.res.Resources;

/** Screen width and dp in pixels. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(int dp) {
        // Uses the system density, not a context's. Adding 0.5 rounds to the nearest pixel: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
