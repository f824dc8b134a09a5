/*
 * Base type constructor whose identity rests on its classifier descriptor. hashCode hashes the
 * descriptor's fully qualified name, or the object's identity for error or local classifiers, and
 * caches the result. equals checks hash, parameter count and the validity of both descriptors,
 * then leaves the final decision to the subclass's matchesDeclaration. areEquivalent compares two
 * classifiers by name, then walks their containing declarations in pairs until it reaches a module
 * or Text parent.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
@SourceDebugExtension("SMAP\nClassifierBasedTypeConstructor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ClassifierBasedTypeConstructor.kt\norg/jetbrains/kotlin/types/ClassifierBasedTypeConstructor\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,81:1\n1#2:82\n*E\n")
public abstract class ClassifierTypeConstructor implements TypeConstructor {
    /**
     * Zero means not yet computed; a hash that really is zero is simply recomputed on each call.
     */
    public int cachedHashCode;

    @Override
    @NotNull
    public abstract ClassifierDescriptor getClassifierDescriptor();

    public abstract boolean matchesDeclaration(@NotNull ClassifierDescriptor classifierDescriptor);

    /**
     * Error and local classifiers are invalid: they hash by identity, and equals never matches
     * them to another instance.
     */
    public final boolean isValid(ClassifierDescriptor klass) {
        return (ErrorUtils.isError(klass) || DescriptorUtils.isLocal(klass)) ? false : true;
    }

    public final boolean areEquivalent(@NotNull ClassifierDescriptor first, @NotNull ClassifierDescriptor second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        if (!Intrinsics.areEqual(first.getName(), second.getName())) {
            return false;
        }
        DeclarationDescriptor firstParent = first.getContainingDeclaration();
        DeclarationDescriptor secondParent = second.getContainingDeclaration();
        // Parents are compared level by level; if either chain reaches null before a decision, the
        // classifiers count as equivalent. Example: A.B in module M and A.B in module N match at
        // B, then at A, then both parents are modules, so the result is true.
        while (firstParent != null && secondParent != null) {
            if (firstParent instanceof ModuleDescriptor) {
                return secondParent instanceof ModuleDescriptor;
            }
            if (secondParent instanceof ModuleDescriptor) {
                return false;
            }
            // A Text parent ends the walk: the answer depends only on both parents being Text with
            // equal qualified names.
            if (firstParent instanceof Text) {
                return (secondParent instanceof Text) && Intrinsics.areEqual(((Text) firstParent).getQualifiedName(), ((Text) secondParent).getQualifiedName());
            }
            if (secondParent instanceof Text) {
                return false;
            }
            if (!Intrinsics.areEqual(firstParent.getName(), secondParent.getName())) {
                return false;
            }
            firstParent = firstParent.getContainingDeclaration();
            secondParent = secondParent.getContainingDeclaration();
        }
        return true;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeConstructor)) {
            return false;
        }
        // Cheap filter: for valid constructors the hash is the qualified-name hash, so differently
        // named classifiers usually stop here.
        if (obj.hashCode() != hashCode()) {
            return false;
        }
        TypeConstructor other = (TypeConstructor) obj;
        if (other.getParameters().size() != getParameters().size()) {
            return false;
        }
        ClassifierDescriptor descriptor = getClassifierDescriptor();
        ClassifierDescriptor otherDescriptor = other.getClassifierDescriptor();
        if (otherDescriptor == null) {
            return false;
        }
        return (isValid(descriptor) && isValid(otherDescriptor)) ? matchesDeclaration(otherDescriptor) : false;
    }

    @Override
    public int hashCode() {
        int hash;
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        ClassifierDescriptor descriptor = getClassifierDescriptor();
        if (isValid(descriptor)) {
            hash = DescriptorUtils.getFqName(descriptor).hashCode();
        } else {
            // Agrees with equals, which treats an invalid constructor as equal only to itself.
            hash = System.identityHashCode(this);
        }
        this.cachedHashCode = hash;
        return hash;
    }
}
