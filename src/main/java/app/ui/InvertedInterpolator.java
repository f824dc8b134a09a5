package app.ui;

import android.animation.TimeInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class InvertedInterpolator implements TimeInterpolator {
    public final TimeInterpolator delegate;

    public InvertedInterpolator(@NonNull TimeInterpolator interpolator) {
        this.delegate = interpolator;
    }

    // Wraps the interpolator in a reversed one when the flag is set; otherwise returns it unchanged.
    @NonNull
    public static TimeInterpolator wrapInverted(boolean shouldInvert, @NonNull TimeInterpolator interpolator) {
        if (!shouldInvert) {
            return interpolator;
        }
        return new InvertedInterpolator(interpolator);
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        // Mirrors the delegate's output, not its input: a delegate returning 0.25 yields 0.75.
        return 1.0f - this.delegate.getInterpolation(input);
    }
}
