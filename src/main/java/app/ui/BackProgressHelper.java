/*
 * Holds the current back-gesture progress for one view, together with an interpolator and three
 * animation durations read from the view's theme. Callers store a first event with
 * setBackProgress, replace it with updateBackProgress, and end the gesture with cancelBackProgress
 * or finishBackProgress. Both of those clear the stored event and return the last one, so the
 * caller can animate from where the gesture stopped. Calls made out of order only log a warning
 * and never throw.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.View;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class BackProgressHelper<V extends View> {
    public static final String LOG_TAG = "MaterialBackHelper";
    public static final int DEFAULT_ENTER_DURATION = 300;
    public static final int DEFAULT_EXIT_DURATION = 150;
    public static final int DEFAULT_CANCEL_DURATION = 100;
    @NonNull
    public final V view;
    @NonNull
    public final TimeInterpolator interpolator;
    public final int showDuration;
    public final int hideDuration;
    public final int cancelDuration;
    @Nullable
    public BackEventProgress backProgress;

    public BackProgressHelper(@NonNull V view) {
        Context context = view.getContext();
        this.view = view;
        // Each theme lookup is given a default value, and the integer defaults 300, 150 and 100
        // match the DEFAULT_ enter, exit and cancel constants.
        this.interpolator = ThemeAttributes.resolveInterpolator(context, AttrIds2.motionEasing, Interpolators.create(0.0F, 0.0F, 0.0F, 1.0F));
        this.showDuration = ThemeAttributes.resolveInt(context, AttrIds2.motionDurationLong, 300);
        this.hideDuration = ThemeAttributes.resolveInt(context, AttrIds2.motionDurationMedium, 150);
        this.cancelDuration = ThemeAttributes.resolveInt(context, AttrIds2.motionDurationShort, 100);
    }

    public float interpolate(float progress) {
        return this.interpolator.getInterpolation(progress);
    }

    @Nullable
    public BackEventProgress cancelBackProgress() {
        if(this.backProgress == null) {
            Log.w(LOG_TAG, "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
        }

        BackEventProgress previous = this.backProgress;
        this.backProgress = null;
        return previous;
    }

    @Nullable
    public BackEventProgress finishBackProgress() {
        // Unlike cancelBackProgress, this logs no warning when nothing is stored, and simply
        // returns null.
        BackEventProgress previous = this.backProgress;
        this.backProgress = null;
        return previous;
    }

    public void setBackProgress(@NonNull BackEventProgress backEvent) {
        this.backProgress = backEvent;
    }

    @Nullable
    public BackEventProgress updateBackProgress(@NonNull BackEventProgress backEvent) {
        // When nothing is stored yet, the warning is logged but the new event is still kept, and
        // null is returned as the previous value.
        if(this.backProgress == null) {
            Log.w(LOG_TAG, "Must call startBackProgress() before updateBackProgress()");
        }

        BackEventProgress previous = this.backProgress;
        this.backProgress = backEvent;
        return previous;
    }
}
