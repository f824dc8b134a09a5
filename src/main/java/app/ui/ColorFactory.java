/*
 * Static helpers that wrap a single color int in a ColorStateList or a ColorDrawable.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

public class ColorFactory {
    @MethodOnly
    public static ColorStateList stateListOf(int color) {
        // The resulting list gives this same color for every state.
        return ColorStateList.valueOf(color);
    }

    @MethodOnly
    public static ColorDrawable colorDrawableOf(int color) {
        return new ColorDrawable(color);
    }
}
