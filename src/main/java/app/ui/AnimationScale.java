/*
 * Keeps a process-wide animation scale in a static field that only setScale writes. Separately
 * reads the system animator duration scale, which falls back to 1.0 when the setting is absent;
 * nothing here links the two values.
 */
package app.ui;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimationScale {

    public static float scale = 1.0f;

    @ScaleLevel
    public static void setScale(final float scaleValue) {
        scale = scaleValue;
    }

    public float getSystemScale(@NonNull final ContentResolver resolver) {
        return Settings.Global.getFloat(
                resolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
    }
}
