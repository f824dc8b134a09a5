/*
 * Wraps a ClassDescriptor as a type holder whose type is that descriptor's default type. Equality
 * and the hash code rest on the descriptor alone, so two wrappers with different outers are still
 * equal.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public class ClassDescriptorType implements TypeHolder, DescriptorHolder {
    @NotNull
    public final ClassDescriptor classDescriptor;
    @NotNull
    public final ClassDescriptor descriptor;
    @NotNull
    public final ClassDescriptorType outer;

    public ClassDescriptorType(@NotNull ClassDescriptor classDescriptor, @Nullable ClassDescriptorType outer) {
        RuntimeChecks.checkParameterNotNull(classDescriptor, "classDescriptor");
        this.classDescriptor = classDescriptor;
        // When no outer is given, the instance becomes its own outer, so outer is never null.
        this.outer = outer == null ? this : outer;
        // descriptor refers to the same object as classDescriptor.
        this.descriptor = classDescriptor;
    }

    @NotNull
    @Override
    public DefaultType getType() {
        DefaultType defaultType = this.classDescriptor.getDefaultType();
        // A null default type fails here instead of reaching callers, which keeps the @NotNull
        // promise of getType.
        RuntimeChecks.checkValueNotNull(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    @NotNull
    public final ClassDescriptor getClassDescriptor() {
        return this.classDescriptor;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ClassDescriptor classDescriptor = this.classDescriptor;
        ClassDescriptor otherDescriptor = null;
        if (!(other instanceof ClassDescriptorType)) {
            // Anything that is not a ClassDescriptorType, null included, is compared as if it had
            // no descriptor.
            other = null;
        }
        ClassDescriptorType otherType = (ClassDescriptorType) other;
        if (otherType != null) {
            otherDescriptor = otherType.classDescriptor;
        }
        return RuntimeChecks.areEqual(classDescriptor, otherDescriptor);
    }

    @Override
    public int hashCode() {
        return this.classDescriptor.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Goes through getType, so a null default type fails here in the same way.
        return "Class{" + getType() + '}';
    }
}
