package app.ui;

/**
 * Star projection whose type is always the built-ins' nullable Any.
 */
public final class NullableAnyType extends ProjectionBase {
    @NeverNull
    public final ResolvedType type;

    @Override
    public boolean isStarProjection() {
        return true;
    }

    public NullableAnyType(@NeverNull BuiltInTypes kotlinBuiltIns) {
        super();
        NullChecks.checkParameterNotNull(kotlinBuiltIns, "kotlinBuiltIns");
        SimpleResolvedType nullableAnyType = kotlinBuiltIns.getNullableAnyType();
        NullChecks.checkExpressionNotNull(nullableAnyType, "kotlinBuiltIns.nullableAnyType");
        this.type = nullableAnyType;
    }

    /**
     * The projection holds no refinable state, so the refiner is only null-checked.
     */
    @Override
    @NeverNull
    public Projection refine(@NeverNull TypeRefiner kotlinTypeRefiner) {
        NullChecks.checkParameterNotNull(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    @NeverNull
    public ProjectionVariance getProjectionKind() {
        // A star projection reads as out nullable Any, so its kind is OUT.
        return ProjectionVariance.OUT_VARIANCE;
    }

    @Override
    @NeverNull
    public ResolvedType getType() {
        return this.type;
    }
}
