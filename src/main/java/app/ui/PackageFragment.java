/*
 * Abstract base for a package fragment named by a qualified name within a module, keeping a
 * StorageService for subclasses, which supply the member scope and register dependencies.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public abstract class PackageFragment extends BasePackageFragment {

    @NotNull
    public final StorageService storageManager;

    public PackageFragment(@NotNull QualifiedName fqName, @NotNull StorageService storageManager, @NotNull ModuleInfo module) {
        // Java requires the super call first, so the null checks below run only after the
        // superclass has received module and fqName.
        super(module, fqName);
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(module, "module");
        this.storageManager = storageManager;
    }

    /**
     * True only when getScope returns a NameIndexedScope whose declared names contain name; any
     * other scope gives false.
     */
    public boolean hasDeclaration(@NotNull SymbolName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        DeclarationScope scope = getScope();
        return scope instanceof NameIndexedScope && ((NameIndexedScope) scope).getDeclaredNames().contains(name);
    }

    @NotNull
    public abstract MemberSource getMemberScope();

    public abstract void addDependencies(@NotNull DependencyBundle dependencies);
}
