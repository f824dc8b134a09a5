package app.ui;

public abstract class PackageFragment extends BasePackageFragment {

    @NotNullable
    public final StorageService storageManager;

    public PackageFragment(@NotNullable QualifiedName fqName, @NotNullable StorageService storageManager, @NotNullable ModuleInfo module) {
        super(module, fqName);
        NullChecks.checkParameterNotNull(fqName, "fqName");
        NullChecks.checkParameterNotNull(storageManager, "storageManager");
        NullChecks.checkParameterNotNull(module, "module");
        this.storageManager = storageManager;
    }

    /**
     * Answers false whenever the scope is not a NameIndexedScope, even if the name is declared,
     * because only that scope type exposes its declared names.
     */
    public boolean hasDeclaration(@NotNullable SymbolName name) {
        NullChecks.checkParameterNotNull(name, "name");
        DeclarationScope scope = getScope();
        return scope instanceof NameIndexedScope && ((NameIndexedScope) scope).getDeclaredNames().contains(name);
    }

    @NotNullable
    public abstract MemberSource getMemberScope();

    public abstract void addDependencies(@NotNullable DependencyBundle dependencies);
}
