/*
 * Applies the device's font-weight adjustment to a typeface. The context method reads the
 * configuration from the context's resources and passes it on. It returns null whenever no
 * adjusted typeface is built.
 */
package app.ui;

import androidx.core.math.MathUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FontWeightAdjuster {

    @Nullable
    public static Typeface adjustForConfiguration(@NonNull Configuration configuration, @NonNull Typeface typeface) {
        // Typeface weights need API 31. Integer.MAX_VALUE marks the adjustment as undefined, and
        // zero would leave the weight unchanged, so both return null.
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
            // The weight is clamped to 1..1000: 400 + 300 gives 700, while 900 + 300 would be 1200
            // and becomes 1000. Italic style is kept.
            return Typeface.create(typeface, MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
        }
        return null;
    }

    @Nullable
    public static Typeface adjustForContext(@NonNull Context context, @NonNull Typeface typeface) {
        return adjustForConfiguration(context.getResources().getConfiguration(), typeface);
    }
}
