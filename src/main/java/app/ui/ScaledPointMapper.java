/*
 * Maps points by dividing x and y by fixed scale factors, e.g. with scaleX 2 and scaleY 4 the
 * point (100, 100) becomes (50, 25). The three-argument constructor also passes CoordinateMapper
 * the width-to-height ratio of the use case's attached surface resolution.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.PointF;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.UseCase;

@RequiresApi(21)
public class ScaledPointMapper extends CoordinateMapper {
    public final float scaleX;
    public final float scaleY;

    /**
     * A null use case gives null, while a use case with no attached resolution throws
     * IllegalStateException, which makes the three-argument constructor fail too.
     */
    @Nullable
    public static Rational aspectRatio(@Nullable UseCase useCase) {
        if (useCase == null) {
            return null;
        }
        Size resolution = useCase.getAttachedSurfaceResolution();
        if (resolution != null) {
            return new Rational(resolution.getWidth(), resolution.getHeight());
        }
        throw new IllegalStateException("UseCase " + useCase + " is not bound.");
    }

    @Override
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @NonNull
    public PointF convertPoint(float f, float f2) {
        // A zero scale yields infinite or NaN coordinates through float division.
        return new PointF(f / this.scaleX, f2 / this.scaleY);
    }

    /**
     * Uses CoordinateMapper's no-argument constructor, so no aspect ratio is passed.
     */
    public ScaledPointMapper(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaledPointMapper(float scaleX, float scaleY, @NonNull UseCase useCase) {
        super(aspectRatio(useCase));
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
