/*
 * Describes an annotation whose class is a built-in, built from its fully qualified name and its
 * argument values. getFqName and getAllValueArguments return what the constructor received.
 * getSource always returns SourceElement.NO_SOURCE. The type is resolved lazily: the first getType
 * call runs TypeInitializer, which looks up the built-in class by fqName and takes its default
 * type.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import java.util.Map;

public final class BuiltInAnnotationDescriptor implements AnnotationDescriptor {

    @NotNull
    public final KotlinBuiltIns builtIns;

    @NotNull
    public final FqName fqName;

    @NotNull
    public final Map<SymbolName, ConstantValue<?>> allValueArguments;

    @NotNull
    public final Lazy<SimpleType> typeLazy;

    public BuiltInAnnotationDescriptor(
            @NotNull final KotlinBuiltIns builtIns,
            @NotNull final FqName fqName,
            @NotNull final Map<SymbolName, ? extends ConstantValue<?>> allValueArguments) {
        this.builtIns = builtIns;
        this.fqName = fqName;
        // The unchecked cast only widens the wildcard type. The caller's map object itself is
        // stored, so later changes to it show through getAllValueArguments.
        this.allValueArguments = (Map<SymbolName, ConstantValue<?>>) (Map) allValueArguments;
        // In PUBLICATION mode, concurrent first calls may each run the initializer, but only one
        // result is kept and returned to every caller.
        this.typeLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TypeInitializer());
    }

    /**
     * Static accessor that lets the inner TypeInitializer reach builtIns.
     */
    private static final KotlinBuiltIns getBuiltIns(final BuiltInAnnotationDescriptor descriptor) {
        return descriptor.builtIns;
    }

    @Override
    @NotNull
    public FqName getFqName() {
        return this.fqName;
    }

    @Override
    @NotNull
    public Map<SymbolName, ConstantValue<?>> getAllValueArguments() {
        return this.allValueArguments;
    }

    @Override
    @NotNull
    public SourceElement getSource() {
        final var noSource = SourceElement.NO_SOURCE;
        return noSource;
    }

    @Override
    @NotNull
    public KotlinType getType() {
        final Object value = typeLazy.getValue();
        return (KotlinType)value;
    }

    final class TypeInitializer extends Lambda<SimpleType> implements Function0<SimpleType> {

        public TypeInitializer() {
            super(0);
        }

        @Override
        public final SimpleType invoke() {
            return BuiltInAnnotationDescriptor.getBuiltIns(BuiltInAnnotationDescriptor.this).getBuiltInClassByFqName(BuiltInAnnotationDescriptor.this.getFqName()).getDefaultType();
        }
    }
}
