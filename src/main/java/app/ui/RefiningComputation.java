/*
 * A zero-argument function that runs a LazyKotlinType's original computation and passes the result
 * through a type refiner. LazyKotlinType.refine wraps it in a new lazy value, so the refined type
 * is produced only on demand.
 */
package app.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
public final class RefiningComputation extends Lambda<KotlinType> implements Function0<KotlinType> {
    public final KotlinTypeRefiner kotlinTypeRefiner;
    public final LazyKotlinType lazyType;

    public RefiningComputation(KotlinTypeRefiner kotlinTypeRefiner, LazyKotlinType lazyType) {
        // Arity 0 matches Function0.
        super(0);
        this.kotlinTypeRefiner = kotlinTypeRefiner;
        this.lazyType = lazyType;
    }

    @Override
    @NotNull
    public final KotlinType invoke() {
        return this.kotlinTypeRefiner.refineType((TypeInfo)LazyKotlinType.getComputation(this.lazyType).invoke());
    }
}
