package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

/**
 * Factory for creating {@link ColorFilter} instances. Depending on the version
 * of the platform this will instantiate the best suitable subclass.
 *
 */
public class ColorFilters {

    /**
     * Create a color filter that uses the specified color and blend mode, or null when the
     * mode has no equivalent on this platform version.
     */
    @Nullable
    public static ColorFilter createColorFilter(int color, @NonNull BlendMode2 mode) {
        // API 29 and later use BlendModeColorFilter. Earlier versions use PorterDuffColorFilter.
        // Either way the result is null when the mode has no mapping.
        if (Build.VERSION.SDK_INT >= 29) {
            // Held as Object so that this method does not name BlendMode, a class added in API 29.
            // Only Api29 references it.
            Object blendMode = BlendModeMapper.Api29Mapper.toBlendMode(mode);
            return blendMode != null ? ColorFilters.Api29.createBlendModeFilter(color, blendMode) : null;
        } else {
            PorterDuff.Mode porterDuffMode = BlendModeMapper.toPorterDuffMode(mode);
            return porterDuffMode != null ? new PorterDuffColorFilter(color, porterDuffMode) : null;
        }
    }

    @RequiresApi(29)
    public static class Api29 {

        @NotInlined
        public static ColorFilter createBlendModeFilter(int color, Object mode) {
            // The cast succeeds only for values produced by BlendModeMapper.Api29Mapper.
            return new BlendModeColorFilter(color, (BlendMode) mode);
        }
    }
}
