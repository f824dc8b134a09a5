/*
 * Provides linear blending helpers for floats and ints, plus a set of shared TimeInterpolator
 * instances that animations can reuse instead of each building its own.
 */
package app.ui;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Interpolators {

    /**
     * progress is not clamped, so values outside 0 to 1 extrapolate: lerp(10, 20, 1.5) gives 25.
     */
    public static float lerp(float startValue, float endValue, float progress) {
        return startValue + progress * (endValue - startValue);
    }

    /**
     * Maps value within the range to a progress. Example: (0, 100, 200, 400, 300) gives progress
     * 0.5 and returns 50. When the range start equals its end, the first two branches catch every
     * value, so the division never runs.
     */
    public static float lerpClamped(float startValue, float endValue, float rangeStartValue, float rangeEndValue, float value) {
        if (value <= rangeStartValue) {
            return startValue;
        } else if (value >= rangeEndValue) {
            return endValue;
        } else {
            return lerp(startValue, endValue, (value - rangeStartValue) / (rangeEndValue - rangeStartValue));
        }
    }

    /**
     * Only the difference is rounded, half up: lerpInt(0, 10, 0.25) rounds 2.5 to 3.
     */
    public static int lerpInt(int startValue, int endValue, float progress) {
        return startValue + Math.round(progress * (endValue - startValue));
    }

    public static final TimeInterpolator LINEAR = new LinearInterpolator();
    public static final TimeInterpolator decelerate = new DecelerateInterpolator();
    public static final TimeInterpolator overshoot = new OvershootCurve();
    public static final TimeInterpolator anticipate = new AnticipateCurve();
    public static final TimeInterpolator bounce = new BounceCurve();
}
