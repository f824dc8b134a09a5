/*
 * An annotation descriptor for Java sources. Its value arguments are the map built by
 * DeprecatedAnnotations, held in a lazy value from the context's storage manager and read through
 * a delegated-property accessor.
 */
package app.ui;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Map;

public final class LazyAnnotationDescriptor extends AnnotationDescriptorBase  {
    /**
     * A property reference describing allValueArguments, passed to StorageKt.getValue as the
     * delegate's metadata.
     */
    public static final Property2[] DELEGATED_PROPERTIES = { ReflectionFactory.property1(new ReflectiveField(ReflectionFactory.getOrCreateKotlinClass(LazyAnnotationDescriptor.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;")) };

    @NotNull
    public final LazyValue lazyAllValueArguments;

    public LazyAnnotationDescriptor(@Nullable AnnotationOwner annotationResolver, @NotNull ResolveContext c) {
        super(c, annotationResolver, Annotations.Companion.JAVA_SOURCE);
        Intrinsics.checkNotNullParameter(c, "c");
        this.lazyAllValueArguments = c.getStorageManager().createLazyValue(DeprecatedAnnotations.INSTANCE);
    }

    @Override
    @NotNull
    public Map<SymbolName, ConstantValue<?>> getAllValueArguments2() {
        Object prop = StorageKt.getValue(this.lazyAllValueArguments, this, DELEGATED_PROPERTIES[0]);
        // The stored map is cast unchecked to the declared map type.
        return (Map<SymbolName, ConstantValue<?>>) prop;
    }
}
