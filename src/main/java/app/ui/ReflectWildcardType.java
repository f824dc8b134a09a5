/*
 * Wraps a java.lang.reflect.WildcardType as a ReflectJavaType with an empty annotation list and a
 * star-projection flag. isActive is false only when the first upper bound is Object.
 * getParentScope turns the wildcard's bounds into one ReflectJavaType or null.
 */
package app.ui;

import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.Objects;

@SourceDebugExtension("SMAP\nReflectJavaWildcardType.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ReflectJavaWildcardType.kt\norg/jetbrains/kotlin/descriptors/runtime/structure/ReflectJavaWildcardType\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,45:1\n1#2:46\n*E\n")
public final class ReflectWildcardType extends ReflectJavaType implements ParentScope {
    @NotNull
    public final WildcardType reflectType;
    
    @NotNull
    public final Collection<JavaAnnotation> annotations;
    
    public boolean starProjection;

    
    public ReflectWildcardType(@NotNull WildcardType reflectType) {
        super();
        this.reflectType = reflectType;
        this.annotations = (Collection) ListFactory.emptyList();
    }

    @Override
    @NotNull
    public Collection<JavaAnnotation> getAnnotations() {
        return this.annotations;
    }

    @Override
    public boolean isStarProjection() {
        return this.starProjection;
    }

    @Override
    public boolean isActive() {
        var ub = this.getReflectType().getUpperBounds();
        return !Objects.equals(ArrayExtensions.firstOrNull(ub), Object.class);
    }
    
    @Override
    @Nullable
    public ReflectJavaType getParentScope() {
        Object elementType = null;
        var ub = this.getReflectType().getUpperBounds();
        var lb = this.getReflectType().getLowerBounds();
        // Wildcards with more than one bound on either side are rejected. A lower bound wins over
        // the upper bound: for ? super String, the upper bounds are [Object] and the lower bounds
        // are [String], so the result wraps String.
        if (ub.length > 1 || lb.length > 1) {
            throw new UnsupportedOperationException("Wildcard types with many bounds are not yet supported: " + this.getReflectType());
        } else if (1 == lb.length) {
            var factory = ReflectJavaType.Factory;
            var single = ArrayExtensions.single(lb);
            elementType = factory.create(single);
        } else if (1 == ub.length) {
            var ub2 = ArrayExtensions.single(ub);
            // An Object upper bound with no lower bound, as for a plain ?, leaves the result null.
            if (!Objects.equals(ub2, Object.class)) {
                var factory2 = ReflectJavaType.Factory;
                elementType = factory2.create(ub2);
            }
        }
        
        return (ReflectJavaType)elementType;
    }
    
    @Override
    @NotNull
    public WildcardType getReflectType() {
        return this.reflectType;
    }
}
