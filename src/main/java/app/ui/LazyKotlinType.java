/*
 * Holds a type computation inside a lazy value made by the storage manager, so the type is
 * computed on the first invoke, and isComputed reports whether that has happened. refine returns a
 * new lazy type whose computation is a RefiningComputation over this instance, so refining does
 * not run the original computation upfront. The raw function is kept beside the lazy value because
 * the refining computation calls it directly through getComputation rather than reading the cached
 * value.
 */
package app.ui;


import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
// A type whose value is computed lazily through the storage manager.
public final class LazyKotlinType extends AbstractTypeBase {
    @NotNull
    public final StorageManager storageManager;
    @NotNull
    public final Function0<KotlinType> computation;
    @NotNull
    public final LazyValue<KotlinType> lazyValue;

    public LazyKotlinType(@NotNull StorageManager storageManager, @NotNull Function0<? extends KotlinType> computation) {
        super();
        this.storageManager = storageManager;
        this.computation = (Function0)computation;
        this.lazyValue = storageManager.createLazyValue(computation);
    }

    @Override
    public boolean isComputed() {
        return this.lazyValue.isComputed();
    }

    @Override
    @NotNull
    public KotlinType invoke() {
        return this.lazyValue.invoke();
    }

    @Override
    @NotNull
    public LazyKotlinType refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner) {
        return new LazyKotlinType(this.storageManager, new RefiningComputation(kotlinTypeRefiner, this));
    }

    // Accessor used by the refining computation.
    public static final Function0 getComputation(LazyKotlinType lazyType) {
        return lazyType.computation;
    }
}
