/*
 * Represents a named package node that holds nothing: every lookup and listing returns an empty
 * collection or null, and the constructor stores only the name. Equality and hashing use that name
 * alone, so two instances with equal names are interchangeable as set members or map keys, and
 * getRoot returns the same name.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Collection;
import java.util.List;

public final class EmptyPackageFragment extends JavaElementImpl implements ComponentNode {

    @NotNull
    public final FqName fqName;

    /**
     * A null name is rejected at once by the Kotlin parameter check, so getRoot can never return
     * null.
     */
    public EmptyPackageFragment(@NotNull FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
    }

    @Override
    @NotNull
    public Collection<ComponentNode> getChildren() {
        return Collections2.emptyList();
    }

    @Override
    @Nullable
    public Classifier getClassifier(@NotNull FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return null;
    }

    @Override
    @NotNull
    public List<Classifier> getClassifiers() {
        return Collections2.emptyList();
    }

    @Override
    @NotNull
    public Collection<JavaClassDescriptor> findChildren(@NotNull Transformer<? super SymbolName, Boolean> nameFilter) {
        // The filter is checked for null but never called, since there are no names to match.
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return Collections2.emptyList();
    }

    @Override
    @NotNull
    public FqName getRoot() {
        return this.fqName;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return (obj instanceof EmptyPackageFragment) && Intrinsics.areEqual(getRoot(), ((EmptyPackageFragment) obj).getRoot());
    }

    @Override
    public int hashCode() {
        return getRoot().hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Class cls = EmptyPackageFragment.class;
        return cls.getName() + ": " + getRoot();
    }
}
