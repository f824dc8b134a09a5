/*
 * Star projection whose type is the nullable Any type taken from the supplied built-ins, reported
 * with out variance. The type is fixed when the object is built, so refining does nothing and
 * returns this same object.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
public final class NullableAnyType extends ProjectionBase {
    @NonNull
    public final ResolvedType type;

    @Override
    public boolean isStarProjection() {
        return true;
    }

    public NullableAnyType(@NonNull BuiltInTypes kotlinBuiltIns) {
        super();
        // A null argument or a null result from the built-ins throws here, so the type field is
        // never set to null.
        Intrinsics.checkNotNullParameter(kotlinBuiltIns, "kotlinBuiltIns");
        SimpleResolvedType nullableAnyType = kotlinBuiltIns.getNullableAnyType();
        Intrinsics.checkNotNullExpressionValue(nullableAnyType, "kotlinBuiltIns.nullableAnyType");
        this.type = nullableAnyType;
    }

    @Override
    @NonNull
    public Projection refine(@NonNull TypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // The refiner is checked for null, but the result never depends on it.
        return this;
    }

    @Override
    @NonNull
    public ProjectionVariance getProjectionKind() {
        return ProjectionVariance.OUT_VARIANCE;
    }

    @Override
    @NonNull
    public ResolvedType getType() {
        return this.type;
    }
}
