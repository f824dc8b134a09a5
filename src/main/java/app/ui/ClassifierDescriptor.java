/*
 * Classifier descriptor contract that exposes its original descriptor, its type constructor and
 * the module that owns it.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public interface ClassifierDescriptor extends NonRootDescriptor {
    @NotNull
    ClassifierDescriptor getOriginal();

    @NotNull
    TypeConstructor getTypeConstructor();

    @NotNull
    ModuleSource getModule();
}
