/*
 * Measures a rectangle as a fixed fraction of its shorter side, and converts any other RectMeasure
 * to that form by dividing its result by the same shorter side. Equality and hashing use only the
 * ratio.
 */
package app.ui;

import androidx.annotation.FloatRange;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeSize implements RectMeasure {
    public final float ratio;

    public RelativeSize(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        this.ratio = f;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @NonNull
    public static RelativeSize relativeOf(@NonNull RectF rectF, @NonNull RectMeasure rectMeasure) {
        if (rectMeasure instanceof RelativeSize) {
            return (RelativeSize) rectMeasure;
        }
        // For example, a measure that gives 20 on a 100 by 50 rect yields a ratio of 20/50 = 0.4;
        // if the rect has zero width or height, float division gives an infinite or NaN ratio
        // instead of an exception.
        return new RelativeSize(rectMeasure.measure(rectF) / minDimension(rectF));
    }

    private static float minDimension(@NonNull RectF rectF) {
        return Math.min(rectF.width(), rectF.height());
    }

    @Override // RectMeasure
    public float measure(@NonNull RectF rectF) {
        return this.ratio * minDimension(rectF);
    }

    @FloatRange(from = 0.0d, to = 1.0d)
    public float getRatio() {
        return this.ratio;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeSize)) {
            return false;
        }
        return this.ratio == ((RelativeSize) obj).ratio;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }
}
